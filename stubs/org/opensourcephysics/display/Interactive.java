// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

/** A drawable that the mouse can pick in a drawing panel, and that hears the mouse when picked. */
public interface Interactive extends Drawable, MouseHandler {

  /** True when the pixel (px, py) of the panel picks this object. */
  boolean isInside(InteractivePanel panel, double px, double py);
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

/** A drawable that the mouse can pick in a drawing panel, and that hears the mouse when picked. */
public interface Interactive extends Drawable {
  int PRESSED = 0;
  int DRAGGED = 1;
  int RELEASED = 2;

  /** True when the pixel (px, py) of the panel picks this object. */
  boolean isInside(InteractivePanel panel, double px, double py);

  /** A mouse event at the world point (x, y) while this object is picked. */
  void mouse(InteractivePanel panel, int type, double x, double y);
}

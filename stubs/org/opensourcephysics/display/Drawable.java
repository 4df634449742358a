// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

import java.awt.Graphics2D;

/** Something a drawing panel draws, in the panel's world coordinates. */
public interface Drawable {
  void draw(InteractivePanel panel, Graphics2D g);
}

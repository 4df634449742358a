// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

/** Hears the mouse in a drawing panel: a press, a drag or a release at a world point. */
public interface MouseHandler {
  int PRESSED = 0;
  int DRAGGED = 1;
  int RELEASED = 2;

  void mouse(InteractivePanel panel, int type, double x, double y);
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An arrow element: the common properties, scalex/scaley/scalez and style (ARROW or SEGMENT). */
public class ControlArrow extends ControlInteractiveElement {

  public ControlArrow() {
    super(new InteractiveArrow());
  }

  public void setValue(String property, Object value) {
    if (!setArrow(element, property, value)) {
      super.setValue(property, value);
    }
  }

  /** Sets the properties arrows add to the common ones; false for any other. */
  static boolean setArrow(InteractiveElement element, String property, Object value) {
    InteractiveArrow arrow = (InteractiveArrow) element;
    switch (property) {
      case "scalex": arrow.scalex = toDouble(value); break;
      case "scaley": arrow.scaley = toDouble(value); break;
      case "scalez": arrow.scalez = toDouble(value); break;
      case "style": arrow.style = value.toString(); break;
      default: return false;
    }
    return true;
  }
}

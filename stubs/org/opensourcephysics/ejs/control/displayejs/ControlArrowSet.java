// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** A set of arrows: the common properties, scalex, scaley, scalez and style, per element. */
public class ControlArrowSet extends ControlElementSet {

  public ControlArrowSet() {
    super(InteractiveArrow::new);
  }

  protected boolean setElement(InteractiveElement element, String property, Object value) {
    return ControlArrow.setArrow(element, property, value);
  }
}

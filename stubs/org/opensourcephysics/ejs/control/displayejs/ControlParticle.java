// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle element: the common properties, style and angle. */
public class ControlParticle extends ControlInteractiveElement {

  public ControlParticle() {
    super(new InteractiveParticle());
  }

  public void setValue(String property, Object value) {
    if (!setParticle(element, property, value)) {
      super.setValue(property, value);
    }
  }

  /** Sets the properties particles add to the common ones; false for any other. */
  static boolean setParticle(InteractiveElement element, String property, Object value) {
    InteractiveParticle particle = (InteractiveParticle) element;
    if ("style".equals(property)) {
      particle.style = value.toString();
    } else if ("angle".equals(property)) {
      particle.angle = toDouble(value);
    } else {
      return false;
    }
    return true;
  }
}

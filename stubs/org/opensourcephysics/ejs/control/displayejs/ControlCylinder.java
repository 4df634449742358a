// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveCylinder;

/**
 * A cylinder element: the common properties, direction (z or custom), axes (a double[9], the
 * local axes as rows) and resolution ("a,b,c").
 */
public class ControlCylinder extends ControlInteractiveElement {

  public ControlCylinder() {
    this(new InteractiveCylinder());
  }

  protected ControlCylinder(InteractiveCylinder cylinder) {
    super(cylinder);
  }

  public void setValue(String property, Object value) {
    InteractiveCylinder cylinder = (InteractiveCylinder) element;
    switch (property) {
      case "direction": cylinder.direction = value.toString(); break;
      case "axes": cylinder.axes = value instanceof double[] ? (double[]) value : null; break;
      case "resolution": cylinder.setResolution(value.toString()); break;
      default: super.setValue(property, value);
    }
  }
}

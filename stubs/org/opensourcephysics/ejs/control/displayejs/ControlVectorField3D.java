// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A vector field on a grid: data (double[][][]), zoom, minimum, maximum, autoscale, levels,
 * mincolor, maxcolor and visible.
 */
public class ControlVectorField3D extends ControlElement {
  private final VectorField3D field = new VectorField3D();

  public Object getObject() {
    return field;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "data": field.setData(value instanceof double[][][] ? (double[][][]) value : null); break;
      case "zoom": field.setZoom(toDouble(value)); break;
      case "minimum": field.setMinimum(toDouble(value)); break;
      case "maximum": field.setMaximum(toDouble(value)); break;
      case "autoscale": field.setAutoscale(toBoolean(value)); break;
      case "levels": field.setLevels(toInt(value)); break;
      case "mincolor": field.setColors(toColor(value), null); break;
      case "maxcolor": field.setColors(null, toColor(value)); break;
      case "visible": field.setVisible(toBoolean(value)); break;
      default: super.setValue(property, value);
    }
  }
}

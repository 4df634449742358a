// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.drawables;

import org.opensourcephysics.display2d.Plot2D;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * The control of a plot of grid data: data (double[][][]), minimumZ, maximumZ, autoscaleZ,
 * levels, colormode (every mode draws with the spectrum) and visible.
 */
public abstract class ControlPlot2D extends ControlElement {
  protected final Plot2D plot;

  protected ControlPlot2D(Plot2D plot) {
    this.plot = plot;
  }

  public Object getObject() {
    return plot;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "data": plot.setData(value instanceof double[][][] ? (double[][][]) value : null); break;
      case "minimumZ": plot.setZMin(toDouble(value)); break;
      case "maximumZ": plot.setZMax(toDouble(value)); break;
      case "autoscaleZ": plot.setAutoscaleZ(toBoolean(value)); break;
      case "levels": plot.setLevels(toInt(value)); break;
      case "colormode": break;
      case "visible": plot.setVisible(toBoolean(value)); break;
      default: super.setValue(property, value);
    }
  }
}

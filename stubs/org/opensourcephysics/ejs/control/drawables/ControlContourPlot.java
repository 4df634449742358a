// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.drawables;

import org.opensourcephysics.display2d.ContourPlot;

/** A contour plot of grid data: see ControlPlot2D for its properties. */
public class ControlContourPlot extends ControlPlot2D {

  public ControlContourPlot() {
    super(new ContourPlot());
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.drawables;

import org.opensourcephysics.display2d.SurfacePlot;

/** A surface plot of grid data: see ControlPlot2D for its properties. */
public class ControlSurfacePlot extends ControlPlot2D {

  public ControlSurfacePlot() {
    super(new SurfacePlot());
  }
}

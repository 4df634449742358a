// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.drawables;

import org.opensourcephysics.display2d.GridPlot;

/** A plot of grid data as coloured cells: see ControlPlot2D for its properties. */
public class ControlGridPlot extends ControlPlot2D {

  public ControlGridPlot() {
    super(new GridPlot());
  }
}

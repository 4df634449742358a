// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSphere;

/** A sphere element: the cylinder's properties, for an ellipsoid centred at (x, y, z). */
public class ControlSphere extends ControlCylinder {

  public ControlSphere() {
    super(new InteractiveSphere());
  }
}

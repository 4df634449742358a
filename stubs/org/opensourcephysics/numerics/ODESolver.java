// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.numerics;

/** A fixed-step solver that advances ode.getState() in place. */
public interface ODESolver {
  double step();

  void initialize(double stepSize);

  void setStepSize(double stepSize);

  double getStepSize();
}

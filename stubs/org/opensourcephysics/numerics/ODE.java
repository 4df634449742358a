// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.numerics;

/** A system of first-order ODEs; the last state component is time, with rate 1. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}

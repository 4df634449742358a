// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.numerics;

/** An event happens when evaluate() turns negative; action() returns true to end the step there. */
public interface StateEvent {
  double evaluate(double[] state);

  boolean action();

  double getTolerance();
}

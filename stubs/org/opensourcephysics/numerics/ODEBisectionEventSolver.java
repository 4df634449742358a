// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a fixed-step solver and handles state events: an event happens when its function turns
 * negative. The crossing is located by bisection on the step fraction, the located state is copied
 * into ode.getState(), and action() is called; false continues the rest of the step.
 */
public class ODEBisectionEventSolver implements ODESolver {
  private static final int MAX_EVENTS = 100, MAX_HALVINGS = 50;
  private final ODE ode;
  private final ODESolver inner;
  private final List<StateEvent> events = new ArrayList<>();
  private double h = 0.1;
  private double[] work = new double[0]; // the inner solver advances this private copy
  private double[] end, probe, best;

  public ODEBisectionEventSolver(ODE ode, Class<?> solverClass) {
    this.ode = ode;
    ODE copy = new ODE() {
      public double[] getState() {
        return work;
      }

      public void getRate(double[] state, double[] rate) {
        ode.getRate(state, rate);
      }
    };
    try {
      inner = (ODESolver) solverClass.getConstructor(ODE.class).newInstance(copy);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create solver " + solverClass, e);
    }
  }

  public void addEvent(StateEvent event) {
    events.add(event);
  }

  public void initialize(double stepSize) {
    h = stepSize;
    alloc(ode.getState().length);
    inner.initialize(stepSize);
  }

  private void alloc(int n) {
    work = new double[n]; end = new double[n]; probe = new double[n]; best = new double[n];
  }

  /** Advances from start by dt into out, using the inner solver on the private copy. */
  private void advance(double[] start, double dt, double[] out) {
    System.arraycopy(start, 0, work, 0, start.length);
    if (dt != 0) {
      inner.setStepSize(dt);
      inner.step();
    }
    System.arraycopy(work, 0, out, 0, out.length);
  }

  public double step() {
    double[] st = ode.getState();
    if (work.length != st.length) initialize(h);
    double done = 0, remaining = h;
    for (int count = 0; remaining > 0; count++) {
      advance(st, remaining, end);
      StateEvent first = null;
      double firstT = remaining;
      if (count < MAX_EVENTS) {
        for (StateEvent ev : events) {
          double fe = ev.evaluate(end);
          if (!(fe < 0)) continue;
          double tol = ev.getTolerance(), a = 0, b = remaining, t = -1;
          double[] found = end;
          if (-fe <= tol) t = remaining;
          for (int k = 0; t < 0 && k < MAX_HALVINGS; k++) {
            double mid = 0.5 * (a + b);
            advance(st, mid, probe);
            double f = ev.evaluate(probe);
            if (Math.abs(f) <= tol) {
              t = mid;
              found = probe;
            } else if (f < 0) {
              b = mid;
            } else {
              a = mid;
            }
          }
          if (t < 0) { // interval exhausted: take the last non-negative side
            t = a;
            advance(st, a, probe);
            found = probe;
          }
          if (first == null || t < firstT) {
            first = ev;
            firstT = t;
            System.arraycopy(found, 0, best, 0, best.length);
          }
        }
      }
      if (first == null) { // no event: accept the rest of the step
        System.arraycopy(end, 0, st, 0, st.length);
        return done + remaining;
      }
      System.arraycopy(best, 0, st, 0, st.length);
      first.evaluate(st); // its last evaluate is on exactly the event state
      done += firstT;
      remaining -= firstT;
      if (first.action()) return done;
    }
    return done;
  }

  public void setStepSize(double stepSize) {
    h = stepSize;
  }

  public double getStepSize() {
    return h;
  }
}

/*
 * Checks the numerics solvers against two ODEs whose exact solutions are known. A harmonic
 * oscillator, run for one period with step 0.01, bounds the error of RK4 and EulerRichardson. A
 * falling ball checks three things about the bisection event solver: it finds the ground crossing
 * within the event's tolerance, it runs the action on the live state, and it keeps the 0.01 step
 * size.
 */
package org.opensourcephysics.numerics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumericsTest {

  /** x'' = -x as state {x, v, t}. */
  static class Oscillator implements ODE {
    final double[] state = {1, 0, 0};

    public double[] getState() {
      return state;
    }

    public void getRate(double[] s, double[] r) {
      r[0] = s[1];
      r[1] = -s[0];
      r[2] = 1;
    }
  }

  private static double periodError(Class<? extends ODESolver> c) throws Exception {
    Oscillator osc = new Oscillator();
    ODESolver solver = c.getConstructor(ODE.class).newInstance(osc);
    solver.initialize(0.01);
    assertEquals(0.01, solver.getStepSize(), 0);
    // n = round(2π/0.01) = 628 steps, so t ends at 6.28, just short of a full period; that is why
    // the error is taken against cos and sin at that t rather than at 2π.
    int n = (int) Math.round(2 * Math.PI / 0.01);
    for (int i = 0; i < n; i++) solver.step();
    double t = osc.state[2];
    assertEquals(n * 0.01, t, 1e-9);
    // The exact solution from x=1, v=0 is x=cos t, v=-sin t, so the error is the larger deviation
    // of the two.
    return Math.max(Math.abs(osc.state[0] - Math.cos(t)), Math.abs(osc.state[1] + Math.sin(t)));
  }

  @Test
  public void fixedStepSolversAreAccurate() throws Exception {
    assertTrue(periodError(RK4.class) < 1e-6);
    assertTrue(periodError(EulerRichardson.class) < 1e-3);
  }

  /** A ball falling from y=1 under g=-9.8 as state {y, vy, t}. */
  static class Ball implements ODE {
    final double[] state = {1, 0, 0};

    public double[] getState() {
      return state;
    }

    public void getRate(double[] s, double[] r) {
      r[0] = s[1];
      r[1] = -9.8;
      r[2] = 1;
    }
  }

  @Test
  public void eventSolverLocatesBounce() {
    final double tol = 1e-6;
    final Ball ball = new Ball();
    final int[] actions = {0};
    final double[] lastY = {Double.NaN};
    final double[] yAtAction = {Double.NaN};
    ODEBisectionEventSolver solver = new ODEBisectionEventSolver(ball, RK4.class);
    solver.addEvent(new StateEvent() {
      public double evaluate(double[] s) {
        lastY[0] = s[0];
        return s[0];
      }

      public boolean action() {
        actions[0]++;
        yAtAction[0] = lastY[0];
        assertEquals(lastY[0], ball.state[0], 0); // last evaluate was on the live state
        ball.state[1] = -ball.state[1];
        return false;
      }

      public double getTolerance() {
        return tol;
      }
    });
    solver.initialize(0.01);
    int steps = 0;
    while (actions[0] == 0 && steps < 1000) {
      assertEquals(0.01, solver.step(), 1e-12);
      steps++;
    }
    assertEquals(1, actions[0]);
    // The impact time 0.4518 falls inside the 46th step (0.45 to 0.46), and that step still ends
    // at t=0.46.
    assertEquals(46, steps); // impact at t = sqrt(2/9.8) = 0.4518
    assertTrue(Math.abs(yAtAction[0]) <= tol);
    double y = ball.state[0], vy = ball.state[1], t = ball.state[2];
    assertEquals(0.46, t, 1e-12);
    assertTrue(y > 0 && vy > 0);
    // y + vy²/(2·9.8) stays at the starting height 1 only if reversing vy at y≈0 kept the speed.
    assertEquals(1.0, y + vy * vy / (2 * 9.8), 1e-5); // energy conserved through the bounce
    assertEquals(0.01, solver.getStepSize(), 0);
  }
}

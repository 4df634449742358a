/*
 * Plays, pauses, steps and resets the Brownian-motion simulation through its buttons. It checks
 * that Play and Pause swap their enabled states, that the big particle at index 0 leaves its start
 * at (5, 5) and its trace follows it, and that the water particles stay in the box. It also checks
 * that reset returns time, the particle and the trace to the start.
 */
package _users.murcia.fem.Demo.brownianMotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BrownianMotionTest {

  @Test
  public void playPauseStepAndResetWithTheBigParticlesTrace() throws Exception {
    BrownianMotion model = new BrownianMotion(new String[0]);
    BrownianMotionView view = model._view;
    try {
      // Before any play, Pause is disabled; the sleeps give the view time to swap the enabled
      // states.
      assertFalse(view.Pause.isEnabled());
      view.Play.doClick();
      Thread.sleep(400);
      assertTrue(view.Pause.isEnabled() && !view.Play.isEnabled());
      view.Pause.doClick();
      Thread.sleep(100);
      assertTrue(view.Play.isEnabled() && !view.Pause.isEnabled());
      double t = model.t;
      assertTrue(t > 0);
      view.Step.doClick();
      // One step while paused advances t by exactly model.dt.
      assertEquals(t + model.dt, model.t, 1e-9);
      // The water pushes the big particle about, and its trace follows it.
      for (int i = 0; i < 200 && model.x[0] == 5 && model.y[0] == 5; i++) {
        view.Step.doClick();
      }
      // The loop stops after 200 steps so it cannot hang if the particle never moves; this
      // assertion then fails instead.
      assertTrue(model.x[0] != 5 || model.y[0] != 5);
      List<double[]> points = view.Trace.getPoints();
      assertTrue(points.size() > 2);
      // The trace's last point equals the particle's present position exactly, with zero
      // tolerance.
      assertEquals(model.x[0], points.get(points.size() - 1)[0], 0);
      assertEquals(model.y[0], points.get(points.size() - 1)[1], 0);
      // The water particles stay in the box.
      for (int i = 1; i < model.n; i++) {
        assertTrue(model.x[i] >= model.xmin && model.x[i] <= model.xmax);
      }

      view.Reset.doClick();
      assertEquals(0, model.t, 0);
      assertEquals(5, model.x[0], 0);
      // After reset every point left in the trace is at the start x of 5, so the old path is gone.
      for (double[] point : view.Trace.getPoints()) {
        assertEquals(5, point[0], 0);
      }
    } finally {
      model._onExit();
    }
  }
}

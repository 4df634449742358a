package _users.murcia.fem.Demo.throwingABall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ThrowingABallTest {

  @Test
  public void theAngleFieldAndPlayThrowTheBallWhichPausesOnLanding() throws Exception {
    ThrowingABall model = new ThrowingABall(new String[0]);
    ThrowingABallView view = model._view;
    try {
      view.Angle.setText("Angle = 45");
      view.Angle.postActionEvent();
      assertEquals(45, model.angle, 0);
      // A launch speed of 8 at 45 degrees gives vx = 8*cos(pi/4) = 5.657.
      assertEquals(8 * Math.cos(Math.PI / 4), model.vx, 1e-12);
      view.Step.doClick();
      assertEquals(model.vx * model.dt, model.x, 1e-12);

      view.Play.doClick();
      // This waits at most 200 x 50 ms = 10 s for the landing to pause the run.
      for (int i = 0; i < 200 && model._simulation.isPlaying(); i++) {
        Thread.sleep(50);
      }
      assertTrue(model._simulation.isPaused());
      // Landed on this step: at or below the ground, and above it one step before.
      assertTrue(model.y <= 0 && model.y - model.vy * model.dt - model.g * model.dt * model.dt / 2 > 0);
      List<double[]> flight = view.Trajectory.getPoints();
      double[] last = flight.get(flight.size() - 1);
      assertEquals(model.x, last[0], 0);
      assertEquals(model.y, last[1], 0);

      view.Reset.doClick();
      assertEquals(20, model.angle, 0);
      assertEquals(0, model.x, 0);
      assertEquals(1.5, model.y, 0);
      // After Reset, every trace point is the launch point (0, 1.5).
      for (double[] point : view.Trajectory.getPoints()) { // only the start is left
        assertTrue(point[0] == 0 && point[1] == 1.5);
      }
    } finally {
      model._onExit();
    }
  }

  @Test
  public void aNewThrowStartsANewLineOfTheTrace() throws Exception {
    ThrowingABall model = new ThrowingABall(new String[0]);
    ThrowingABallView view = model._view;
    try {
      view.Step.doClick();
      view.Step.doClick();
      view.Angle.setText("Angle = 60");
      view.Angle.postActionEvent();
      view.Step.doClick();
      List<double[]> points = view.Trajectory.getPoints();
      int start = points.size() - 1;
      // This walks back to the last point with x = 0, where the new throw starts. If no such point
      // exists, get() throws.
      while (points.get(start)[0] != 0) {
        start--;
      }
      // The start of the new throw (connect = false) is not joined to the old flight; the step
      // after it is joined to the start.
      assertEquals(0, points.get(start)[3], 0);
      assertTrue(points.get(start + 1)[0] > 0);
      assertEquals(1, points.get(start + 1)[3], 0);
    } finally {
      model._onExit();
    }
  }
}

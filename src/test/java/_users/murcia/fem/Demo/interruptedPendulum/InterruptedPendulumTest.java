package _users.murcia.fem.Demo.interruptedPendulum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class InterruptedPendulumTest {
  private InterruptedPendulum model;

  @After
  public void dispose() {
    if (model != null) model._onExit();
  }

  /** Runs the program as main() does and presses Step: the string catches and leaves the peg. */
  @Test
  public void swingsAboutThePivotOnOneSideAndThePegOnTheOther() {
    model = new InterruptedPendulum(new String[0]);
    // Once the string catches on the peg at (0,-d), only lTotal - d swings.
    double lPivot = model.lTotal, lPeg = model.lTotal - model.d;
    double startHeight = model.y2;
    double minTheta = model.theta, maxTheta = model.theta;
    int pivotSteps = 0, pegSteps = 0;
    double topLeft = -Double.MAX_VALUE, topRight = -Double.MAX_VALUE;
    // 400 steps over 20 s is 0.05 s a step. The check t > 19.9 relies on that.
    for (int i = 0; i < 400; i++) { // 20 s of motion, about nine swings
      model._view.Step.doClick(0);
      // The lock on the model is held while several fields are read together.
      synchronized (model) {
        minTheta = Math.min(minTheta, model.theta);
        maxTheta = Math.max(maxTheta, model.theta);
        if (model.leftSide) { // the string bends at the peg's corner (0,-d)
          assertEquals(lPeg, model.l, 1e-12);
          assertTrue(model.x1 == 0 && model.y1 == -model.d);
          pegSteps++;
          topLeft = Math.max(topLeft, model.y2);
        } else {
          assertEquals(lPivot, model.l, 1e-12);
          pivotSteps++;
          topRight = Math.max(topRight, model.y2);
        }
      }
    }
    assertTrue("theta reaches both sides", minTheta < -0.5 && maxTheta > 0.5);
    assertTrue("l takes both values", pivotSteps > 20 && pegSteps > 20);
    // The bob rises to the same height on both sides, the height it was released from.
    assertEquals(topLeft, topRight, 2e-3);
    assertEquals(startHeight, topLeft, 2e-3);
    assertTrue(model.t > 19.9);
    assertTrue("the plot of theta against t grows", model._view.Traza.getPoints().size() > 400);
    model._view.Reset.doClick();
    assertEquals(0, model.t, 0);
    assertEquals(startHeight, model.y2, 0);
    assertEquals(Math.PI / 4, model.theta, 0);
    assertEquals(lPivot, model.l, 0);
  }

  /** At the vertical the length switches and omega is rescaled so that the speed l*omega is kept. */
  @Test
  public void lengthSwitchKeepsTheSpeedOfTheBob() {
    model = new InterruptedPendulum(new String[0]);
    double lPivot = model.lTotal, lPeg = model.lTotal - model.d;
    // One step of 1e-3 moves theta by omega*h, that is -4e-3 or +8e-3. Either carries theta from
    // 1e-4 past 0 within a single step.
    model.h = 1e-3; // one short step across the vertical, where gravity hardly acts
    crossOnce(1e-4, -4.0, false, lPivot, lPeg); // catches on the peg
    crossOnce(-1e-4, 8.0, true, lPeg, lPivot); // leaves the peg
  }

  private void crossOnce(double theta, double omega, boolean left, double lBefore, double lAfter) {
    double energyBefore;
    synchronized (model) {
      model.theta = theta;
      model.omega = omega;
      model.leftSide = left;
      model.l = lBefore;
      model.update(); // places the bob, y2, for this state
      // This is the energy per unit mass, with speed v = l*omega and height y2.
      energyBefore = 0.5 * lBefore * lBefore * omega * omega + model.g * model.y2;
    }
    // The action is called directly, not through the button.
    model._method_for_Step_action();
    synchronized (model) {
      assertEquals(!left, model.leftSide);
      assertEquals(lAfter, model.l, 1e-12);
      assertEquals(lBefore * omega, model.l * model.omega, 1e-3);
      // The looser 1e-2 allows for the step itself changing omega a little after the switch.
      assertEquals(omega * lBefore / lAfter, model.omega, 1e-2);
      double v = model.l * model.omega;
      assertEquals(energyBefore, 0.5 * v * v + model.g * model.y2, 1e-6);
    }
  }
}

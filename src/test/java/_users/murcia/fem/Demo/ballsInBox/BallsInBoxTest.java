/*
 * Drives the balls-in-a-box simulation through its view's controls and checks the model's fields
 * after each action, then checks that the applet shows the same content and animates it. The first
 * test depends on its order: it plays, pauses, steps from the paused time, switches experiment,
 * changes gravity and steps again, then initializes. Each test shuts the model or applet down in a
 * finally block, so this happens even when an assertion fails.
 */
package _users.murcia.fem.Demo.ballsInBox;

import static browser.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.ElementSet;

import browser.AppletHost;

public class BallsInBoxTest {

  @Test
  public void playPauseStepInitializeAndTheFieldsDriveTheModel() throws Exception {
    BallsInBox model = new BallsInBox(new String[0]);
    BallsInBoxView view = model._view;
    try {
      view.Play.doClick();
      // The sleep lets the running simulation advance t above zero before the pause.
      Thread.sleep(400);
      view.Pause.doClick();
      assertTrue(model._simulation.isPaused());
      double t = model.t;
      assertTrue(t > 0);
      for (int i = 0; i < model.n; i++) {
        assertTrue(model.x[i] > model.xmin && model.x[i] < model.xmax);
        assertTrue(model.y[i] > model.ymin && model.y[i] < model.ymax);
      }
      view.Step.doClick();
      // A step while paused adds exactly one time step of 0.01; from t = 1.23 it must read 1.24.
      assertEquals(t + 0.01, model.t, 1e-9);

      view.Experiment.setSelectedItem("Experiment 2");
      assertEquals("Experiment 2", model.experiment);
      // Choosing an experiment resets the run: time goes back to zero and the first ball starts
      // 0.25 in from xmin.
      assertEquals(0, model.t, 0);
      assertEquals(model.xmin + 0.25, model.x[0], 1e-12);
      assertEquals(1, model.vx[9], 0);

      view.g.setText("-9.8");
      // setText alone leaves the model unchanged; posting the action event is what commits the
      // field's text to g.
      view.g.postActionEvent();
      assertEquals(-9.8, model.g, 1e-12);
      // The label is matched against nine decimals in the US locale, so the check does not depend
      // on the default locale's decimal separator.
      assertEquals(view.energy.getText(), "Energy = " + String.format(java.util.Locale.US, "%.9f", model.energy));
      double y = model.y[0];
      view.Step.doClick();
      // With g negative, one step lowers the first ball.
      assertTrue(model.y[0] < y);

      view.Initialize.doClick();
      assertEquals(model.xmin + 0.25, model.x[0], 1e-12);
      assertEquals(0, model.t, 0);
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theAppletHoldsTheMainWindowsContentAndRuns() throws Exception {
    BallsInBoxApplet applet = new BallsInBoxApplet();
    AppletHost host = new AppletHost(applet, 500, 500);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      // The first drawable of the panel is taken to be the set of balls; the cast fails if the
      // panel's drawing order changes.
      ElementSet balls = (ElementSet) find(content, InteractivePanel.class).getDrawables().get(0);
      double x = balls.elementAt(0).x;
      find(content, JButton.class).doClick(); // Play
      Thread.sleep(300);
      assertTrue(balls.elementAt(0).x != x);
    } finally {
      applet.stop();
      host.getWindow().dispose();
    }
  }
}

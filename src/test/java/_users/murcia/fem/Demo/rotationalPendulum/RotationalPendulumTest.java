package _users.murcia.fem.Demo.rotationalPendulum;

import static browser.Components.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import browser.AppletHost;

public class RotationalPendulumTest {
  private RotationalPendulum model;
  private RotationalPendulumView view;

  /** Builds the program as main() does. */
  private void start() {
    model = new RotationalPendulum(new String[0]);
    view = model._view;
  }

  @After
  public void dispose() {
    if (model != null) model._onExit();
  }

  /** Play runs the motion and the arm turns in the 3D panel; Pause, Freeze and Init. */
  @Test
  public void buttonsRunFreezeAndRestartTheMotion() throws Exception {
    start();
    // Unlike the gyroscope, this program starts paused.
    assertTrue(model._simulation.isPaused());
    assertEquals(0.1, model.theta, 0);
    view.Play.doClick();
    Thread.sleep(500);
    pause();
    double time = model.time;
    // At 0.01 per frame, time > 0.05 means at least five frames ran in the 500 ms.
    assertTrue(time > 0.05); // 0.01 a frame
    assertTrue(model.theta > 0.11 && model.vtheta > 0); // it falls from the top
    assertTrue(model.sigma < 0 && model.vsigma < 0); // and the arm turns
    assertEquals(model.t1, view.cilinder5.x, 1e-12); // the arm drawn where the model puts it
    assertEquals(model.t2, view.cilinder5.y, 1e-12);
    // No time passes once paused.
    Thread.sleep(100);
    assertEquals(time, model.time, 0);
    view.Freeze.doClick();
    // Freeze zeroes both rates but leaves the angles as they are.
    assertEquals(0, model.vtheta, 0);
    assertEquals(0, model.vsigma, 0);
    view.Init.doClick();
    assertEquals(0, model.time, 0);
    assertEquals(0.1, model.theta, 0);
    assertEquals(0, model.sigma, 0);
  }

  /** The Diagrams box shows and hides the dialog; its phase plots follow the motion. */
  @Test
  public void diagramsBoxShowsTheDialogWhosePlotsFollowTheMotion() throws Exception {
    start();
    assertTrue(view.dialog.isVisible());
    view.Diagrams.doClick();
    assertFalse(view.dialog.isVisible());
    view.Diagrams.doClick();
    assertTrue(view.dialog.isVisible());
    view.Play.doClick();
    Thread.sleep(500);
    pause();
    List<double[]> points = view.trace.getPoints();
    assertTrue(points.size() > 5);
    assertEquals(model.theta, points.get(points.size() - 1)[0], 1e-12);
    assertEquals(model.vtheta, points.get(points.size() - 1)[1], 1e-12);
    points = view.trace2.getPoints();
    assertEquals(model.vsigma, points.get(points.size() - 1)[1], 1e-12);
  }

  /** The Friction field sets cp and the sliders the start angles that Init uses; Reset undoes. */
  @Test
  public void frictionFieldAndAngleSlidersChangeTheRun() {
    start();
    // postActionEvent commits the text as Enter would. The number is taken after the "cp = "
    // label.
    view.Friction.setText("cp = 1.50");
    view.Friction.postActionEvent();
    assertEquals(1.5, model.cp, 1e-12);
    drag(view.sliderTheta, 1.0);
    drag(view.sliderSigma, 0.25);
    // The sliders set only the start values. theta and sigma change when Init is pressed.
    assertEquals(3.14, model.inittheta, 1e-9);
    assertEquals(-1.57, model.initsigma, 1e-9);
    view.Init.doClick();
    assertEquals(3.14, model.theta, 1e-9);
    assertEquals(-1.57, model.sigma, 1e-9);
    view.Reset.doClick();
    // Reset restores the defaults, including the text shown in the field.
    assertEquals(0.02, model.cp, 0);
    assertEquals(0.1, model.theta, 0);
    assertEquals("cp = 0.02", view.Friction.getText());
  }

  /** The applet holds the main window; the diagrams open in a dialog owned by its frame. */
  @Test
  public void theAppletHoldsTheWindowAndItsFrameOwnsTheDiagrams() {
    RotationalPendulumApplet applet = new RotationalPendulumApplet();
    AppletHost host = new AppletHost(applet, 640, 480);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      JDialog dialog = null;
      for (Window owned : host.getWindow().getOwnedWindows()) {
        // This keeps the last visible JDialog owned by the host window, or null if there is none.
        dialog = owned instanceof JDialog && owned.isVisible() ? (JDialog) owned : dialog;
      }
      assertEquals("dialog", dialog.getTitle());
      applet.stop();
      assertFalse(dialog.isDisplayable()); // leaving the page closes it
    } finally {
      // On the passing path stop() runs twice, so a second call must do no harm.
      applet.stop();
      host.getWindow().dispose();
    }
  }

  private void pause() throws InterruptedException {
    view.Pause.doClick();
    // A frame already under way can still change the state, so the wait lets it end.
    Thread.sleep(100); // the frame under way ends
  }
}

package _users.murcia.fem.Demo.gyroscope;

import static browser.Components.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveTrace;

import browser.AppletHost;

/**
 * Each test builds a fresh program and exits it afterwards. Values are read only after pause(), so
 * every comparison sees one stopped state.
 */
public class GyroscopeTest {
  private Gyroscope model;
  private GyroscopeView view;

  /** Builds the program as main() does. */
  private void start() {
    model = new Gyroscope(new String[0]);
    view = model._view;
  }

  @After
  public void dispose() {
    // The applet test never calls start(), so model stays null there and nothing is exited.
    if (model != null) model._onExit();
  }

  /** Plays at start: the axis precesses (c3 at w3) while the disk spins (c1 at -w1); the buttons. */
  @Test
  public void spinsAndPrecessesAndTheButtonsDriveIt() throws Exception {
    start();
    assertTrue(model._simulation.isPlaying());
    // This is wall-clock time, so how far t gets depends on the machine. The check on t below only
    // asks that the motion ran.
    Thread.sleep(500);
    pause();
    double t = model.t;
    assertTrue(t > 0.2);
    assertEquals(2 * Math.PI, model.w1, 1e-9);
    // Both angles grow linearly from 0 at constant rates, so c1 = -w1*t and c3 = w3*t hold only
    // while no reset has happened since start.
    assertEquals(-model.w1 * t, model.c1, 1e-9);
    assertEquals(model.w3 * t, model.c3, 1e-9);
    assertEquals(model.lc * model.axis[7], model.sy1, 1e-9);
    assertEquals(model.sx1, view.sphere.x, 1e-9); // the disk follows the axis
    assertTrue(view.trace.getPoints().size() > 3);
    double x1 = model.sx1, y1 = model.sy1;
    view.step.doClick();
    assertEquals(t + model.dt, model.t, 1e-9);
    // The torque arrow at the axle's tip points the way the tip precesses.
    double dx = model.sx1 - x1, dy = model.sy1 - y1, tx = view.arrowTau.sizex, ty = view.arrowTau.sizey;
    // This is the cosine between the tip's move over one dt and the torque arrow. A value of 1
    // within 1e-3 means the two are parallel to within about 2.6 degrees.
    assertEquals(1, (dx * tx + dy * ty) / Math.hypot(dx, dy) / Math.hypot(tx, ty), 1e-3);
    // Initialize neither advances nor resets t.
    view.initialize.doClick(); // the state is kept
    assertEquals(t + model.dt, model.t, 1e-9);
    view.play.doClick();
    assertTrue(model._simulation.isPlaying());
    double c1 = model.c1;
    view.reset.doClick(); // the angles start again from 0 and it plays
    pause();
    // After reset, c1 restarts from 0 and runs for about 100 ms. Its size must then be under half
    // of what it was after roughly 500 ms.
    assertTrue(Math.abs(model.c1) < Math.abs(c1) / 2);
  }

  /** T1, lc and zoom set the precession rate w3 = MgoverI/zoom^2*lc/w1; c2d tilts the axis. */
  @Test
  public void slidersSetThePrecessionRateAndTheTilt() throws Exception {
    start();
    pause();
    drag(view.slider1, 1.0); // T1 = 3 s
    drag(view.slider3, 1.0); // lc = h = 140
    drag(view.sliderR, 1.0); // zoom = 2
    assertEquals(2 * Math.PI / 3, model.w1, 1e-9);
    // With T1 = 3, w1 = 2*pi/3 = 2.094, so w3 = 0.1/2^2*140/2.094 = 1.671.
    assertEquals(0.1 / 4 * 140 / model.w1, model.w3, 1e-9);
    assertEquals(2, view.drawingPanel3D.getZoom(), 1e-9);
    drag(view.slider2, 0.5); // c2d = 90: the axis lies flat
    assertEquals(90, model.c2d, 1e-9);
    assertEquals(0, model.sz1, 1e-9);
    // At a tilt of 90 the tip lies in the xy plane, at the full length lc = 140 from the origin.
    assertEquals(140, Math.hypot(model.sx1, model.sy1), 1e-9);
  }

  /** reverse turns the spin and the precession round; the others show the arrows and the disk. */
  @Test
  public void checkBoxesReverseTheSpinAndShowTheArrowsAndTheDisk() throws Exception {
    start();
    pause();
    assertFalse(view.arroww1.visible || view.arrowMg.visible || view.arrowTau.visible);
    view.checkBoxrev.doClick();
    assertTrue(model.reverse);
    assertEquals(-2 * Math.PI, model.w1, 1e-9);
    assertTrue(model.w3 < 0);
    double c1 = model.c1;
    view.step.doClick();
    // Reversed, w1 = -2*pi, so c1 = -w1*t grows by 2*pi*dt per step.
    assertEquals(c1 + 2 * Math.PI * model.dt, model.c1, 1e-9);
    view.checkBoxw1.doClick();
    view.checkBoxMg.doClick();
    view.checkBoxBall.doClick();
    assertTrue(view.arroww1.visible && view.arrowZ.visible);
    assertTrue(view.arrowMg.visible && view.arrowTau.visible && view.arrowMg2.visible);
    assertFalse(view.sphere.visible);
    assertEquals(model.w1x, view.arroww1.sizex, 1e-9);
  }

  /** The applet holds the main window's content, and the gyroscope precesses in it. */
  @Test
  public void theAppletHoldsTheWindowAndTheGyroscopeRuns() throws Exception {
    GyroscopeApplet applet = new GyroscopeApplet();
    AppletHost host = new AppletHost(applet, 640, 480);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      // The point (100,100) must land on the 3D panel, or this cast fails.
      DrawingPanel3D panel = (DrawingPanel3D) SwingUtilities.getDeepestComponentAt(content, 100, 100);
      // get() throws if the panel holds no trace.
      InteractiveTrace trace = (InteractiveTrace) panel.getDrawables().stream().filter(d -> d instanceof InteractiveTrace).findFirst().get();
      int points = trace.getPoints().size();
      Thread.sleep(300);
      assertTrue(trace.getPoints().size() > points);
    } finally {
      // Stopping inside finally ends the simulation even when an assertion fails.
      applet.stop();
      host.getWindow().dispose();
    }
  }

  private void pause() throws InterruptedException {
    view.pause.doClick();
    // Pause is a click, and a frame already running can still change the state. Waiting 100 ms
    // lets that frame end before anything is read.
    Thread.sleep(100); // the frame under way ends
  }
}

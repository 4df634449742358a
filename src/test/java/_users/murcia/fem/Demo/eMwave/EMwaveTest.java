package _users.murcia.fem.Demo.eMwave;

import static browser.Components.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;

import browser.AppletHost;

public class EMwaveTest {
  /**
   * Each test builds its own model, and dispose() closes it after the test.
   */
  private EMwave model;
  private EMwaveView view;

  /** Builds the program as main() does. */
  private void start() {
    model = new EMwave(new String[0]);
    view = model._view;
  }

  @After
  public void dispose() {
    // The applet test never calls start(), so model stays null there.
    if (model != null) model._onExit();
  }

  /** Runs at start: Ez and Bx travel along y and the E arrows follow; pause, play and reset. */
  @Test
  public void waveRunsAtStartAndPlayPauseResetDriveIt() throws Exception {
    start();
    // This model plays as soon as it is built, with no Play click.
    assertTrue(model._simulation.isPlaying());
    Thread.sleep(500);
    pause();
    double t = model.t;
    assertTrue(t > 0.1);
    // Every seventh grid point is sampled.
    for (int i = 0; i < model.n; i += 7) {
      assertEquals(i * model.dy, model.y[i], 1e-9);
      // Ez = E0 sin(k(y - Vy t)) moves toward +y. Bx is Ez scaled by B0 / E0.
      assertEquals(model.E0 * Math.sin(model.k * (model.y[i] - model.Vy * t)), model.Ez[i], 1e-9);
      assertEquals(model.B0 / model.E0 * model.Ez[i], model.Bx[i], 1e-9);
      // The arrow sizes mirror the field values.
      assertEquals(model.Ez[i], view.arrowEz.elementAt(i).sizez, 1e-9);
      assertEquals(model.Bx[i], view.arrowBx.elementAt(i).sizex, 1e-9);
    }
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    view.play.doClick();
    Thread.sleep(300);
    pause();
    assertTrue(model.t > t);
    view.reset.doClick();
    // Reset sends t back below the paused value.
    assertTrue(model.t < t);
  }

  /** The sliders set period, E0 and Vy (the wave's k, wavelength and B0 follow) and the zoom. */
  @Test
  public void slidersChangePeriodAmplitudeSpeedAndZoom() throws Exception {
    start();
    pause(); // the running frames would overwrite a change made at the same time
    drag(view.sliderT, 1.0); // period 20
    pause();
    drag(view.sliderEz, 1.0); // E0 = zmax = 100
    pause();
    drag(view.sliderVy, 0.0); // Vy = 5
    assertTrue(model._simulation.isPlaying()); // a slider's release plays again
    pause();
    assertEquals(20, model.period, 1e-9);
    assertEquals(100, model.E0, 1e-9);
    assertEquals(5, model.Vy, 1e-9);
    // wavelength = Vy × period = 5 × 20 = 100, and B0 = E0 / Vy = 100 / 5 = 20.
    assertEquals(100, model.wavelength, 1e-9);
    assertEquals(20, model.B0, 1e-9);
    assertEquals("lamda=100.0", view.barLamda.getString());
    drag(view.sliderGamma, 1.0);
    // The zoom slider at its end gives zoom 3, and the 3D panel takes the same value.
    assertEquals(3, model.zoom, 1e-9);
    assertEquals(3, view.drawingPanel3D.getZoom(), 1e-9);
  }

  /** Each check box hides and shows its part; the probe's slider works only while it shows. */
  @Test
  public void checkBoxesShowAndHideTheFieldsAndTheProbe() throws Exception {
    start();
    pause();
    view.checkBoxE.doClick();
    view.checkBoxB.doClick();
    view.checkBoxP.doClick();
    assertFalse(view.arrowEz.elementAt(0).visible);
    assertFalse(view.arrowBx.elementAt(0).visible);
    assertFalse(view.arrowE.visible || view.arrowB.visible || view.particle.visible);
    // The probe slider is disabled while the probe is hidden.
    assertFalse(view.sliderID.isEnabled());
    view.checkBoxE.doClick();
    view.checkBoxP.doClick();
    assertTrue(view.arrowEz.elementAt(0).visible);
    // Only E and the probe were checked again, so Bx stays hidden.
    assertFalse(view.arrowBx.elementAt(0).visible);
    assertTrue(view.arrowE.visible && view.particle.visible && view.sliderID.isEnabled());
  }

  /** The probe slider moves the probe along y; at its end it reads the last point of Ez. */
  @Test
  public void probeSliderMovesTheProbeToTheLastPoint() throws Exception {
    start();
    pause();
    view.sliderID.setValue(view.sliderID.getMaximum());
    assertEquals(model.n - 1, model.id);
    assertEquals((model.n - 1) * model.dy, model.yp, 1e-9);
    // The field read at the probe is 1.5 times Ez at point id.
    assertEquals(1.5 * model.Ez[model.n - 1], model.E, 1e-9);
    assertEquals(model.yp, view.arrowE.y, 1e-9);
    drag(view.sliderID, 0.25);
    assertTrue(model.id > 20 && model.id < 25); // a quarter of the way: yp snaps onto the grid
    assertEquals(model.id * model.dy, model.yp, 1e-9);
    assertEquals(model.yp, view.particle.y, 1e-9);
  }

  /** The applet holds the main window's content, and the wave runs in it. */
  @Test
  public void theAppletHoldsTheWindowAndTheWaveRuns() throws Exception {
    EMwaveApplet applet = new EMwaveApplet();
    AppletHost host = new AppletHost(applet, 640, 480);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      // The deepest component at (100, 100) is the 3D panel. The first ElementSet among its
      // drawables is taken as ez.
      DrawingPanel3D panel = (DrawingPanel3D) SwingUtilities.getDeepestComponentAt(content, 100, 100);
      ElementSet ez = (ElementSet) panel.getDrawables().stream()
          .filter(d -> d instanceof ElementSet).findFirst().get();
      double sizez = ez.elementAt(10).sizez;
      Thread.sleep(300);
      // There is no Play click here, because the wave runs by itself.
      assertTrue(ez.elementAt(10).sizez != sizez);
    } finally {
      applet.stop();
      host.getWindow().dispose();
    }
  }

  /**
   * Called before reading values, so that a frame in progress cannot change them.
   */
  private void pause() throws InterruptedException {
    view.pause.doClick();
    Thread.sleep(100); // the frame under way ends
  }
}

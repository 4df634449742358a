/*
 * Tests the Earth-and-Moon orbit simulation and, in its last test, the applets of three demos
 * together. The first test runs, steps, zooms and resets the orbit through the view. The second
 * presses and releases the mouse on the Moon: while it is held the orbit is not drawn and time is
 * back at zero. The third plays each applet in a host window and compares where its interactive
 * elements are before and after.
 */
package _users.murcia.fem.Demo.earthAndMoon;

import static browser.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.ejs.LauncherApplet;

import _users.murcia.fem.Demo.cartPulledByString.CartPulledByStringApplet;
import _users.murcia.fem.Demo.throwingABall.ThrowingABallApplet;
import browser.AppletHost;

public class EarthAndMoonTest {

  @Test
  public void theMoonOrbitsTracedStepResetAndZoom() throws Exception {
    EarthAndMoon model = new EarthAndMoon(new String[0]);
    EarthAndMoonView view = model._view;
    try {
      assertNotNull(view.Moon.image); // the image resource is on the class path
      view.Play.doClick();
      Thread.sleep(500);
      view.Pause.doClick();
      Thread.sleep(100);
      assertTrue(model.t > 0 && model.y > 0);
      // Nearly circular: the distance stays within a few percent of the start.
      assertEquals(405.5, Math.hypot(model.x, model.y), 30);
      assertTrue(view.Orbit.getPoints().size() > 1);
      double t = model.t;
      view.Step.doClick();
      assertEquals(t + model.dt, model.t, 1e-9);

      view.Zoom.setValue(view.Zoom.getMaximum());
      // At the zoom slider's maximum the zoom factor is 5, and the panel's x maximum becomes 2500
      // = 5 x 500.
      assertEquals(5, model.zoom, 0);
      assertEquals(2500, view.DrawingPanel.getXMax(), 0);

      view.Reset.doClick();
      assertEquals(405.5, model.x, 0);
      assertEquals(0, model.t, 0);
      assertEquals(1, model.zoom, 0);
      // Reset clears the orbit trace, leaving at most one point.
      assertTrue(view.Orbit.getPoints().size() <= 1);
    } finally {
      model._onExit();
    }
  }

  @Test
  public void pressingTheMoonStopsTheOrbitAndReleasingItResumes() throws Exception {
    EarthAndMoon model = new EarthAndMoon(new String[0]);
    InteractivePanel panel = model._view.DrawingPanel;
    try {
      // Waits at most 100 x 20 ms for the panel to get a size, since the pixel conversions below
      // need a laid-out panel.
      for (int i = 0; i < 100 && panel.getWidth() == 0; i++) {
        Thread.sleep(20); // the frame is laid out on the event thread
      }
      // A step first makes t positive, so the reset of t to 0 on the press can be seen.
      model._view.Step.doClick();
      // The press lands on the Moon's pixel position, with each coordinate truncated to an int, so
      // the Moon is the element grabbed.
      int px = (int) panel.xToPix(model.x), py = (int) panel.yToPix(model.y);
      panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_PRESSED, px, py));
      assertFalse(model.drawOrbit);
      assertEquals(0, model.t, 0);
      panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_RELEASED, px, py));
      assertTrue(model.drawOrbit);
    } finally {
      model._onExit();
    }
  }

  /**
   * Builds a left-button event at whole-pixel (x, y) for dispatch to the given component.
   */
  private static MouseEvent mouse(Component on, int id, int x, int y) {
    return new MouseEvent(on, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y,
        1, false, MouseEvent.BUTTON1);
  }

  @Test
  public void theThreeAppletsHoldTheirMainWindowsContentAndRun() throws Exception {
    // The same host check runs for three applets in turn; a failure in one stops the loop, but
    // that applet's host is still torn down in finally.
    for (LauncherApplet applet : new LauncherApplet[] {new EarthAndMoonApplet(),
        new CartPulledByStringApplet(), new ThrowingABallApplet()}) {
      AppletHost host = new AppletHost(applet, 640, 480);
      host.open();
      try {
        Component content = applet._getMainComponent();
        assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
        List<Drawable> drawables = find(content, InteractivePanel.class).getDrawables();
        List<String> before = places(drawables);
        find(content, JButton.class).doClick(); // Play
        Thread.sleep(400);
        // The applet's class name is the failure message; the check passes if any interactive
        // element's x or y changed.
        assertFalse(applet.getClass().getSimpleName(), before.equals(places(drawables)));
      } finally {
        applet.stop();
        host.getWindow().dispose();
      }
    }
  }

  /**
   * Records each interactive element's x and y as a string, so that two snapshots can be compared
   * with List.equals; other drawables are skipped.
   */
  private static List<String> places(List<Drawable> drawables) {
    List<String> places = new ArrayList<String>();
    for (Drawable drawable : drawables) {
      if (drawable instanceof InteractiveElement) {
        places.add(((InteractiveElement) drawable).x + "," + ((InteractiveElement) drawable).y);
      }
    }
    return places;
  }
}

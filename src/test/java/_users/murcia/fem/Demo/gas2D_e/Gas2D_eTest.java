/*
 * Checks the 2D gas demo, which starts playing on its own. The particles must stay inside the box
 * under the movable bar, and the pause, step, initialize, play and reset controls must work. The
 * sliders must set the particles' speed and the bar's pressure, and the bar's slider must follow
 * its height. The applet must run by itself and stop when paused. Most checks pause first and then
 * sleep so that the frame in progress ends before fields are read.
 */
package _users.murcia.fem.Demo.gas2D_e;

import static browser.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.ElementSet;

import browser.AppletHost;

public class Gas2D_eTest {

  @Test
  public void itStartsPlayingTheParticlesStayInTheBoxAndTheButtonsWork() throws Exception {
    Gas2D_e model = new Gas2D_e(new String[0]);
    Gas2D_eView view = model._view;
    try {
      Thread.sleep(500);
      view.pause.doClick();
      Thread.sleep(100); // the frame under way ends
      assertTrue(model._simulation.isPaused());
      double t = model.t;
      assertTrue(t > 0);
      for (int i = 0; i < model.n; i++) {
        assertTrue(model.x[i] >= model.xmin && model.x[i] <= model.xmax);
        // The upper bound is the bar's height yBar rather than ymax, since the bar closes the box
        // from above.
        assertTrue(model.y[i] >= model.ymin && model.y[i] <= model.yBar);
      }
      assertTrue(model.yBar != 100); // the gas pushed the bar
      Thread.sleep(100);
      assertEquals(t, model.t, 0);
      model._step();
      assertEquals(t + model.dt, model.t, 1e-9); // one step is one dt of time

      view.init.doClick();
      assertEquals(0, model.t, 0);
      view.play.doClick();
      Thread.sleep(200);
      // After init, a click on play must leave the run playing with t advancing.
      assertTrue(model._simulation.isPlaying() && model.t > 0);

      Thread.sleep(300);
      view.reset.doClick();
      // Reset sets t back to zero and, since the demo autoplays, starts running again at once, so
      // t is only small when read, not exactly 0.
      assertTrue(model.t < 0.2);
      assertTrue(model._simulation.isPlaying()); // autoplay
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theSlidersSetSpeedAndPressureAndShowTheVolume() throws Exception {
    Gas2D_e model = new Gas2D_e(new String[0]);
    Gas2D_eView view = model._view;
    try {
      view.pause.doClick();
      Thread.sleep(100);
      // The value is set while the adjusting flag is on and then the flag is cleared, as a drag
      // and release would do.
      view.sliderV.setValueIsAdjusting(true);
      view.sliderV.setValue(view.sliderV.getMaximum()); // 300
      view.sliderV.setValueIsAdjusting(false);
      assertEquals(300, model.v0, 1e-9);
      // A sample particle, index 7, then moves at speed hypot(vx, vy) equal to the new v0 of 300.
      assertEquals(300, Math.hypot(model.vx[7], model.vy[7]), 1e-9);

      view.sliderMass.setValue(view.sliderMass.getMaximum() / 2); // the middle of [1, 10]
      // The middle of [1, 10] is 5.5; mRatio is expected to be 1000 x 5.5 = 5500 and barHeight
      // 68.75.
      assertEquals(5.5, model.pBar, 1e-12);
      assertEquals(5500, model.mRatio, 1e-9);
      assertEquals(68.75, model.barHeight, 1e-9);

      // The bar's slider is disabled while paused.
      assertFalse(view.sliderY.isEnabled());
      view.play.doClick();
      Thread.sleep(300);
      view.pause.doClick();
      Thread.sleep(100);
      // The slider shows the bar as a fraction: its value over its maximum equals yBar over ymax
      // within 0.001.
      assertEquals(model.yBar / model.ymax, view.sliderY.getValue() / (double) view.sliderY.getMaximum(), 1e-3);
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theAppletHoldsTheMainWindowsContentAndRuns() throws Exception {
    Gas2D_eApplet applet = new Gas2D_eApplet();
    AppletHost host = new AppletHost(applet, 640, 480);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      // The third drawable of the panel is taken to be the set of gas particles.
      ElementSet gas = (ElementSet) find(content, InteractivePanel.class).getDrawables().get(2);
      double x = gas.elementAt(0).x;
      Thread.sleep(300); // it plays by itself
      assertTrue(gas.elementAt(0).x != x);
      find(content, JButton.class).doClick(); // pause
      Thread.sleep(100);
      x = gas.elementAt(0).x;
      Thread.sleep(200);
      // After the pause, the first particle stays still for 200 ms.
      assertEquals(x, gas.elementAt(0).x, 0);
    } finally {
      applet.stop();
      host.getWindow().dispose();
    }
  }
}

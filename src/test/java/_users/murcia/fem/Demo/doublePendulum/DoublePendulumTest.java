/*
 * Exercises the double pendulum through its single play/pause button, the initialize and reset
 * buttons, the two angle sliders, the radio buttons that pick which pair of variables the phase
 * plot shows, and the applet. Several tests pause by clicking play a second time and then sleep so
 * that the running frame finishes before the model is read. Two helpers support the checks:
 * holdsOnly tells whether the phase trace was cleared down to the present point, and collect walks
 * the component tree to find the drawing panel and the buttons in window order.
 */
package _users.murcia.fem.Demo.doublePendulum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;

import browser.AppletHost;

public class DoublePendulumTest {
  /**
   * Starting value of both angles, which reset restores exactly; it is compared with zero
   * tolerance.
   */
  private static final double START = 0.5235987755982988;

  @Test
  public void theOnePlayButtonPlaysAndPausesInitAndResetRestart() throws Exception {
    DoublePendulum model = new DoublePendulum(new String[0]);
    DoublePendulumView view = model._view;
    try {
      view.play.doClick();
      Thread.sleep(500);
      // The same button starts the run and, on a second click, pauses it.
      assertTrue(model._simulation.isPlaying());
      view.play.doClick();
      Thread.sleep(100); // the frame under way ends
      assertTrue(model._simulation.isPaused());
      double t = model.t;
      assertTrue(t > 0 && model.cta1 != START);
      Thread.sleep(100);
      // Time does not move during 100 ms after the pause.
      assertEquals(t, model.t, 0);

      view.initialize.doClick();
      assertEquals(0, model.t, 0);
      // After initialize t is 0 and x1 agrees with L1 sin(cta1) for whatever cta1 now holds.
      assertEquals(model.L1 * Math.sin(model.cta1), model.x1, 1e-12);

      view.reset.doClick();
      assertEquals(START, model.cta1, 0);
      assertEquals(START, model.cta2, 0);
      assertEquals(0, model.omega1, 0);
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theAngleSlidersSetTheStartWhilePaused() throws Exception {
    DoublePendulum model = new DoublePendulum(new String[0]);
    DoublePendulumView view = model._view;
    try {
      view.play.doClick();
      Thread.sleep(300);
      // The angle slider is disabled while playing and is enabled again once paused.
      assertFalse(view.slidercta1.isEnabled());
      view.play.doClick();
      Thread.sleep(100);
      assertTrue(view.slidercta1.isEnabled());
      view.slidercta1.setValue(view.slidercta1.getMaximum() / 2); // the middle of [-pi/2, pi/2]
      view.slidercta2.setValue(view.slidercta2.getMaximum() / 4); // a quarter into [-pi, pi]
      // The first slider at mid-range gives cta1 = 0, and a quarter into [-pi, pi] gives -pi +
      // pi/2 = -pi/2 for cta2; so x1 = 0 and x2 = -L2.
      assertEquals(0, model.cta1, 1e-12);
      assertEquals(-Math.PI / 2, model.cta2, 1e-12);
      assertEquals(0, model.t, 0);
      assertEquals(0, model.omega1, 0);
      assertEquals(0, model.x1, 1e-12);
      assertEquals(-model.L2, model.x2, 1e-12);
      // Moving a slider also sets t and omega1 to zero and clears the phase trace down to the new
      // point.
      assertTrue(holdsOnly(view.dataset, model.px, model.py));
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theRadioButtonsSwitchThePhasePlotAndClearTheTraces() throws Exception {
    DoublePendulum model = new DoublePendulum(new String[0]);
    DoublePendulumView view = model._view;
    try {
      view.play.doClick();
      Thread.sleep(300);
      view.play.doClick();
      Thread.sleep(100);
      // The default plot shows cta1 against omega1.
      assertEquals(model.cta1, model.px, 0);
      assertEquals(model.omega1, model.py, 0);
      assertTrue(view.dataset.getPoints().size() > 2);

      // The third button plots omega1 against omega2, clears co and cc and deselects the first
      // button, so the radio buttons act as one group.
      view.radioButton3.doClick();
      assertFalse(model.co || model.cc || view.radioButton1.isSelected());
      assertEquals(model.omega1, model.px, 0);
      assertEquals(model.omega2, model.py, 0);
      assertTrue(holdsOnly(view.dataset, model.px, model.py));

      view.radioButton2.doClick();
      assertTrue(model.cc && !model.co && !view.radioButton3.isSelected());
      assertEquals(model.cta2, model.py, 0);

      // Reset returns to the first plot choice and deselects the other two buttons.
      view.reset.doClick();
      assertTrue(model.co && view.radioButton1.isSelected());
      assertFalse(view.radioButton2.isSelected() || view.radioButton3.isSelected());
    } finally {
      model._onExit();
    }
  }

  @Test
  public void theAppletHoldsTheMainWindowsContentAndRuns() throws Exception {
    DoublePendulumApplet applet = new DoublePendulumApplet();
    AppletHost host = new AppletHost(applet, 640, 480);
    host.open();
    try {
      Component content = applet._getMainComponent();
      assertTrue(content.isShowing() && SwingUtilities.isDescendingFrom(content, applet));
      List<Component> found = new ArrayList<Component>();
      collect(content, found);
      // In window order the drawing panel comes before every button, and the last button found is
      // play; both picks depend on the present layout.
      InteractivePanel panel = (InteractivePanel) found.get(0);
      InteractiveParticle bob = (InteractiveParticle) panel.getDrawables().get(2); // particle1
      double x = bob.x;
      JButton play = (JButton) found.get(found.size() - 1);
      assertEquals("play", play.getText());
      play.doClick();
      Thread.sleep(300);
      assertTrue(bob.x != x);
    } finally {
      applet.stop();
      host.getWindow().dispose();
    }
  }

  /** Whether the trace was cleared: it holds only the present point, once or more. */
  private static boolean holdsOnly(InteractiveTrace trace, double x, double y) {
    // Any point off the present (x, y) means old path remains; an empty trace also returns true.
    for (double[] point : trace.getPoints()) {
      if (point[0] != x || point[1] != y) {
        return false;
      }
    }
    return true;
  }

  /** Collects the drawing panel and the buttons, in the order of the window. */
  private static void collect(Component component, List<Component> found) {
    // Other component types are not kept, but their children are still searched, so buttons nested
    // inside panels are found.
    if (component instanceof JButton || component instanceof InteractivePanel) {
      found.add(component);
    }
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        collect(child, found);
      }
    }
  }
}

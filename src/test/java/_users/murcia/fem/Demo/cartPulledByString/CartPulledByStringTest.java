/*
 * Checks the cart-pulled-by-a-string simulation in three ways. A free run must pause by itself
 * once the cart reaches the end of the table. A single step from rest must match the
 * constant-acceleration formula, with the pulley turning to match. A mouse drag of the cart on the
 * drawing panel must move x and keep the cart on the table. The drag test sends synthetic AWT
 * mouse events at pixel positions converted from model coordinates, so it needs the panel laid out
 * first.
 */
package _users.murcia.fem.Demo.cartPulledByString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;
import org.opensourcephysics.display.InteractivePanel;

public class CartPulledByStringTest {

  @Test
  public void playPullsTheCartToItsEndAndPausesItselfResetAndStep() throws Exception {
    CartPulledByString model = new CartPulledByString(new String[0]);
    CartPulledByStringView view = model._view;
    try {
      view.Play.doClick();
      // Polls at most 300 times 50 ms, about 15 s, for the run to stop playing on its own; the
      // loop ends as soon as it stops.
      for (int i = 0; i < 300 && model._simulation.isPlaying(); i++) {
        Thread.sleep(50);
      }
      assertTrue(model._simulation.isPaused());
      // The cart halts between the table end minus half the cart width and the table end L.
      assertTrue(model.x > model.L - model.cartWidth / 2 && model.x < model.L);
      assertTrue(view.Play.isEnabled());
      double t = model.t;
      Thread.sleep(200);
      // Time stays frozen for 200 ms, so the run has really paused.
      assertEquals(t, model.t, 0);

      view.Reset.doClick();
      assertEquals(0, model.x, 0);
      assertEquals(0, model.t, 0);
      view.Step.doClick();
      assertEquals(model.dt, model.t, 1e-12);
      // From rest the first step moves the cart by a*dt*dt/2, a = (m2*g - fr)/TM at x = 0.
      double a = (model.m2 * model.g - model.fr) / model.TM;
      assertEquals(a * model.dt * model.dt / 2, model.x, 1e-6);
      // The pulley turns with the string: its angle is minus the distance moved divided by the
      // pulley radius.
      assertEquals(-model.x / model.pulleyRadius, model.pulleyAngle, 1e-12);
    } finally {
      model._onExit();
    }
  }

  @Test
  public void draggingTheCartWritesXAndRunsItsDragAction() throws Exception {
    CartPulledByString model = new CartPulledByString(new String[0]);
    InteractivePanel panel = model._view.DrawingPanel;
    try {
      for (int i = 0; i < 100 && panel.getWidth() == 0; i++) {
        Thread.sleep(20); // the frame is laid out on the event thread
      }
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(model.x), panel.yToPix(model.y));
      mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(4), panel.yToPix(5));
      // x follows the mouse; the drag action puts the cart back on the table (y = 1.1 L).
      assertEquals(4, model.x, 1 / panel.getXPixPerUnit());
      assertEquals(1.1 * model.L, model.y, 0);
      // The mass's y, read through its method, is L minus the cart's x.
      assertEquals(model.L - model.x, model._method_for_Mass_y(), 0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(20), panel.yToPix(5));
      mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPix(20), panel.yToPix(5));
      assertEquals(model.L - model.cartWidth / 2, model.x, 0); // held at the end of the table
    } finally {
      model._onExit();
    }
  }

  /**
   * Sends a left-button mouse event straight to the panel, rounding the pixel coordinates to ints;
   * for example 4.6 becomes 5.
   */
  static void mouse(InteractivePanel panel, int id, double px, double py) {
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(px), (int) Math.round(py), 1, false,
        MouseEvent.BUTTON1));
  }
}

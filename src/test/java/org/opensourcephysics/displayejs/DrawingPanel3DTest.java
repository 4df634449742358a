/*
 * Checks how DrawingPanel3D.project turns world points into pixels, for a fixed box, two view
 * angles and a zoom.
 */
package org.opensourcephysics.displayejs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DrawingPanel3DTest {

  /** A 200 by 100 panel over the box [-1, 1] x [0, 4] x [2, 6]: centre (0, 2, 4), radius 3. */
  private static DrawingPanel3D panel(double alpha, double beta) {
    // The box's half-diagonal is sqrt(1 + 4 + 4) = 3, the radius the expected scales use.
    DrawingPanel3D panel = new DrawingPanel3D();
    panel.setSize(200, 100);
    panel.setPreferredMinMax(-1, 1, 0, 4);
    panel.setZMin(2);
    panel.setZMax(6);
    panel.setAlpha(alpha);
    panel.setBeta(beta);
    return panel;
  }

  private static void assertPixel(double px, double py, double[] p) {
    assertEquals(px, p[0], 1e-9);
    assertEquals(py, p[1], 1e-9);
  }

  @Test
  public void theBoxCentreIsThePanelCentre() {
    assertPixel(100, 50, panel(0.7, -0.3).project(0, 2, 4));
  }

  @Test
  public void alphaAndBetaZeroShowYRightAndZUp() {
    DrawingPanel3D panel = panel(0, 0);
    // 50 pixels, half the panel's smaller side, over the radius 3.
    double scale = 50.0 / 3;
    assertEquals(scale, panel.getXPixPerUnit(), 1e-9);
    assertPixel(100, 50, panel.project(1, 2, 4)); // X points at the eye
    assertPixel(100 + 2 * scale, 50, panel.project(0, 4, 4));
    assertPixel(100, 50 - 2 * scale, panel.project(0, 2, 6));
  }

  @Test
  public void zoomScalesAndLargeAnglesAreDegrees() {
    DrawingPanel3D panel = panel(90, 90); // alpha 90 degrees: X to the left; beta: from above
    panel.setZoom(2);
    // The zoom of 2 doubles the scale, to 100 over 3 pixels a unit.
    double scale = 100.0 / 3;
    // The test expects 90 to be read as degrees and stored as PI/2 radians.
    assertEquals(Math.PI / 2, panel.getAlpha(), 1e-12);
    assertPixel(100 - scale, 50, panel.project(1, 2, 4));
    assertPixel(100, 50 + 2 * scale, panel.project(0, 4, 4)); // from above, Y points down
  }
}

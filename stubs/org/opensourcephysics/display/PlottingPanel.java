// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A drawing panel with a framed plot area, axes with numbered ticks, a title and axis titles.
 * With autoscaleX or autoscaleY the axis spans the points of its traces with a small margin;
 * otherwise (or with no points) it spans the preferred minimum and maximum.
 */
public class PlottingPanel extends InteractivePanel {
  private static final int GUTTER = 45;
  public String title = "", titleX = "", titleY = "";
  public boolean autoscaleX = false, autoscaleY = false;
  private double prefXMin = -1, prefXMax = 1, prefYMin = -1, prefYMax = 1;

  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    prefXMin = xmin;
    prefXMax = xmax;
    prefYMin = ymin;
    prefYMax = ymax;
    scale();
    repaint();
  }

  protected int getGutter() {
    return GUTTER;
  }

  /** Sets the axes' spans from the traces' points (when autoscaling) or the preferred values. */
  private void scale() {
    double[] xs = {prefXMin, prefXMax}, ys = {prefYMin, prefYMax};
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Drawable drawable : drawables) {
      if (drawable instanceof InteractiveTrace && ((InteractiveTrace) drawable).visible) {
        for (double[] point : ((InteractiveTrace) drawable).getPoints()) {
          bounds[0] = Math.min(bounds[0], point[0]);
          bounds[1] = Math.max(bounds[1], point[0]);
          bounds[2] = Math.min(bounds[2], point[1]);
          bounds[3] = Math.max(bounds[3], point[1]);
        }
      }
    }
    if (bounds[0] <= bounds[1]) {
      if (autoscaleX) {
        xs = withMargin(bounds[0], bounds[1]);
      }
      if (autoscaleY) {
        ys = withMargin(bounds[2], bounds[3]);
      }
    }
    xmin = xs[0];
    xmax = xs[1];
    ymin = ys[0];
    ymax = ys[1];
  }

  /**
   * The span from min to max widened by 5% on each side (when min equals max, by a tenth of |min|,
   * at least 1).
   */
  private static double[] withMargin(double min, double max) {
    double margin = max > min ? 0.05 * (max - min) : Math.max(1, Math.abs(min) * 0.1);
    return new double[] {min - margin, max + margin};
  }

  protected void paintComponent(Graphics g) {
    scale();
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setFont(new Font("Dialog", Font.PLAIN, 10));
    FontMetrics metrics = g2.getFontMetrics();
    int left = (int) Math.round(xToPix(xmin)), right = (int) Math.round(xToPix(xmax));
    int top = (int) Math.round(yToPix(ymax)), bottom = (int) Math.round(yToPix(ymin));
    g2.setColor(Color.black);
    g2.drawRect(left, top, right - left, bottom - top);
    double step = tickStep(xmin, xmax);
    DecimalFormat format = tickFormat(step);
    for (double v = Math.ceil(xmin / step) * step; v <= xmax + step * 1e-6; v += step) {
      int px = (int) Math.round(xToPix(v));
      String label = format.format(Math.abs(v) < step * 1e-6 ? 0 : v);
      g2.drawLine(px, bottom, px, bottom - 4);
      g2.drawString(label, px - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    step = tickStep(ymin, ymax);
    format = tickFormat(step);
    for (double v = Math.ceil(ymin / step) * step; v <= ymax + step * 1e-6; v += step) {
      int py = (int) Math.round(yToPix(v));
      String label = format.format(Math.abs(v) < step * 1e-6 ? 0 : v);
      g2.drawLine(left, py, left + 4, py);
      g2.drawString(label, left - metrics.stringWidth(label) - 3, py + metrics.getAscent() / 2);
    }
    g2.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2,
        bottom + 2 * metrics.getHeight() + 2);
    g2.setFont(g2.getFont().deriveFont(Font.BOLD, 12));
    g2.drawString(title, (getWidth() - g2.getFontMetrics().stringWidth(title)) / 2, top - 8);
    g2.setFont(g2.getFont().deriveFont(Font.PLAIN, 10));
    g2.rotate(-Math.PI / 2);
    g2.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2,
        Math.max(metrics.getAscent(), left - GUTTER + metrics.getAscent()));
    g2.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten giving about five ticks; NaN for no span. */
  static double tickStep(double min, double max) {
    if (!(max > min)) {
      return Double.NaN;
    }
    double rough = (max - min) / 5, power = Math.pow(10, Math.floor(Math.log10(rough)));
    double ratio = rough / power;
    return (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10) * power;
  }

  private static DecimalFormat tickFormat(double step) {
    int decimals = Math.max(0, (int) -Math.floor(Math.log10(step) + 1e-9));
    StringBuilder pattern = new StringBuilder("0");
    for (int i = 0; i < decimals; i++) {
      pattern.append(i == 0 ? ".0" : "0");
    }
    return new DecimalFormat(pattern.toString());
  }
}

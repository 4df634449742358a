// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display2d;

import java.awt.Color;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

/**
 * The common part of the plots of a scalar grid. The data are double[nx][ny][1]: grid point
 * (i, j) sits at x = xmin + i*(xmax-xmin)/(nx-1), y likewise, over the panel's world range, and
 * data[i][j][0] is its value. Values are coloured on a spectrum (a hue scale, blue for the
 * minimum, red for the maximum) over minimumZ..maximumZ, or over the data's own range when
 * autoscaleZ is set. The data are kept by reference and read when drawn.
 */
public abstract class Plot2D implements Drawable {
  protected double[][][] data = null;
  protected double zmin = -1, zmax = 1;
  protected boolean autoscaleZ = false;
  protected int levels = 10;
  protected boolean visible = true;

  public void setData(double[][][] data) {
    this.data = data;
  }

  public void setZMin(double value) {
    zmin = value;
  }

  public void setZMax(double value) {
    zmax = value;
  }

  public void setAutoscaleZ(boolean autoscale) {
    autoscaleZ = autoscale;
  }

  public void setLevels(int levels) {
    this.levels = Math.max(1, levels);
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** The number of grid columns and rows of usable data, or null when there is no grid. */
  protected static int[] size(double[][][] d) {
    if (d == null || d.length < 2) {
      return null;
    }
    int ny = Integer.MAX_VALUE;
    for (double[][] row : d) {
      ny = Math.min(ny, row == null ? 0 : row.length);
    }
    return ny < 2 ? null : new int[] {d.length, ny};
  }

  /** The z range the colours and heights use: the set one, or the data's with autoscaleZ. */
  protected double[] zRange(double[][][] d, int nx, int ny) {
    if (!autoscaleZ) {
      return new double[] {zmin, zmax};
    }
    double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        lo = Math.min(lo, d[i][j][0]);
        hi = Math.max(hi, d[i][j][0]);
      }
    }
    return new double[] {lo, hi};
  }

  /** The world x of column i of nx over the panel's range. */
  protected static double gridX(InteractivePanel panel, int i, int nx) {
    return panel.getXMin() + i * (panel.getXMax() - panel.getXMin()) / (nx - 1);
  }

  /** The world y of row j of ny over the panel's range. */
  protected static double gridY(InteractivePanel panel, int j, int ny) {
    return panel.getYMin() + j * (panel.getYMax() - panel.getYMin()) / (ny - 1);
  }

  /** The place of value in lo..hi, from 0 to 1 (clamped). */
  protected static double fraction(double value, double lo, double hi) {
    double f = hi > lo ? (value - lo) / (hi - lo) : 0.5;
    return Math.max(0, Math.min(1, f));
  }

  /** The spectrum colour of a fraction: blue at 0 through cyan, green and yellow to red at 1. */
  public static Color spectrum(double fraction) {
    return Color.getHSBColor((float) (2.0 / 3.0 * (1 - Math.max(0, Math.min(1, fraction)))), 1f, 1f);
  }
}

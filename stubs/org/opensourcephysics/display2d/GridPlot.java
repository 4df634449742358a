// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display2d;

import java.awt.Graphics2D;

import org.opensourcephysics.display.InteractivePanel;

/**
 * The grid data as cells: each grid point owns the rectangle around it, half-way to its
 * neighbours (cut at the panel's range), filled in the spectrum colour of its band, the z range
 * being split in levels equal bands.
 */
public class GridPlot extends Plot2D {

  /** The band of value, 0..levels-1, in lo..hi; values out of the range go to the end bands. */
  int band(double value, double lo, double hi) {
    return Math.min(levels - 1, (int) Math.floor(fraction(value, lo, hi) * levels));
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    double[][][] d = data;
    int[] size = size(d);
    if (!visible || size == null) {
      return;
    }
    int nx = size[0], ny = size[1];
    double[] range = zRange(d, nx, ny);
    // Cell edges in pixels, shared by neighbours so that no gap shows between cells.
    int[] px = new int[nx + 1], py = new int[ny + 1];
    for (int i = 0; i <= nx; i++) {
      double x = i == 0 ? panel.getXMin() : i == nx ? panel.getXMax()
          : (gridX(panel, i - 1, nx) + gridX(panel, i, nx)) / 2;
      px[i] = (int) Math.round(panel.xToPix(x));
    }
    for (int j = 0; j <= ny; j++) {
      double y = j == 0 ? panel.getYMin() : j == ny ? panel.getYMax()
          : (gridY(panel, j - 1, ny) + gridY(panel, j, ny)) / 2;
      py[j] = (int) Math.round(panel.yToPix(y));
    }
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        int k = band(d[i][j][0], range[0], range[1]);
        g.setColor(spectrum(levels == 1 ? 0.5 : k / (levels - 1.0)));
        int left = Math.min(px[i], px[i + 1]), top = Math.min(py[j], py[j + 1]);
        g.fillRect(left, top, Math.abs(px[i + 1] - px[i]), Math.abs(py[j + 1] - py[j]));
      }
    }
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.opensourcephysics.display.InteractivePanel;

/**
 * The grid data as a surface seen from a fixed oblique view: the grid spans a unit square, each
 * value its height between minimumZ (0) and maximumZ (1, values beyond are clamped), and the box
 * is turned 30 degrees about the vertical and looked at from 30 degrees above. The mesh cells are
 * drawn far to near, each filled in the spectrum colour of its mean height and outlined, so the
 * near ones hide the far ones; the picture fills the panel's world range.
 */
public class SurfacePlot extends Plot2D {
  /**
   * The view here is fixed, unlike the library's SurfacePlot, which the user can turn by dragging
   * the mouse.
   */
  private static final double TURN = Math.toRadians(30), RISE = Math.toRadians(30);
  /** The share of the panel's half-range that one unit of the view takes. */
  private static final double FIT = 1.2;

  /** {right, up, depth} of the box point (a, b, c), each in 0..1, centred on the box. */
  static double[] view(double a, double b, double c) {
    double x = a - 0.5, y = b - 0.5, z = c - 0.5;
    double right = Math.cos(TURN) * x + Math.sin(TURN) * y;
    double depth = -Math.sin(TURN) * x + Math.cos(TURN) * y;
    return new double[] {right, Math.cos(RISE) * z + Math.sin(RISE) * depth, depth};
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    double[][][] d = data;
    int[] size = size(d);
    if (!visible || size == null) {
      return;
    }
    int nx = size[0], ny = size[1];
    double[] range = zRange(d, nx, ny);
    double cx = (panel.getXMin() + panel.getXMax()) / 2, cy = (panel.getYMin() + panel.getYMax()) / 2;
    double sx = FIT * (panel.getXMax() - panel.getXMin()) / 2;
    double sy = FIT * (panel.getYMax() - panel.getYMin()) / 2;
    double[][][] p = new double[nx][ny][];
    double[][] height = new double[nx][ny];
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        height[i][j] = fraction(d[i][j][0], range[0], range[1]);
        double[] v = view(i / (nx - 1.0), j / (ny - 1.0), height[i][j]);
        p[i][j] = new double[] {panel.xToPix(cx + sx * v[0]), panel.yToPix(cy + sy * v[1]), v[2]};
      }
    }
    List<int[]> cells = new ArrayList<int[]>();
    for (int i = 0; i < nx - 1; i++) {
      for (int j = 0; j < ny - 1; j++) {
        cells.add(new int[] {i, j});
      }
    }
    // Far cells first: the depth of a cell is that of its centre on the base.
    cells.sort(Comparator.comparingDouble(
        (int[] c) -> -view((c[0] + 0.5) / (nx - 1), (c[1] + 0.5) / (ny - 1), 0)[2]));
    g.setStroke(new BasicStroke(1));
    for (int[] c : cells) {
      int i = c[0], j = c[1];
      double[][] q = {p[i][j], p[i + 1][j], p[i + 1][j + 1], p[i][j + 1]};
      Path2D.Double path = new Path2D.Double();
      path.moveTo(q[0][0], q[0][1]);
      for (int k = 1; k < 4; k++) {
        path.lineTo(q[k][0], q[k][1]);
      }
      path.closePath();
      double mean = (height[i][j] + height[i + 1][j] + height[i + 1][j + 1] + height[i][j + 1]) / 4;
      g.setColor(spectrum(mean));
      g.fill(path);
      g.setColor(Color.darkGray);
      g.draw(path);
    }
  }
}

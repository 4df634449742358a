// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.InteractivePanel;

/**
 * Contour lines of the grid data at levels values evenly spaced strictly inside the z range, each
 * in the spectrum colour of its value. The lines come from marching squares: in each grid cell, a
 * level crosses every edge whose two ends lie on either side of it, at the point linear
 * interpolation between the ends gives; the crossings are joined in pairs, and a cell crossed on
 * all four edges (a saddle) is split as the mean of its corners says.
 */
public class ContourPlot extends Plot2D {

  /** The contour values: zmin + k*(zmax-zmin)/(levels+1) for k = 1..levels. */
  double[] levelValues(double lo, double hi) {
    double[] values = new double[levels];
    for (int k = 0; k < levels; k++) {
      values[k] = lo + (k + 1) * (hi - lo) / (levels + 1);
    }
    return values;
  }

  /**
   * The segments {x1, y1, x2, y2} of the contour of level, the grid spread over the world range
   * xmin..xmax, ymin..ymax.
   */
  List<double[]> contour(double level, double xmin, double xmax, double ymin, double ymax) {
    List<double[]> segments = new ArrayList<double[]>();
    double[][][] d = data;
    int[] size = size(d);
    if (size == null) {
      return segments;
    }
    int nx = size[0], ny = size[1];
    double dx = (xmax - xmin) / (nx - 1), dy = (ymax - ymin) / (ny - 1);
    for (int i = 0; i < nx - 1; i++) {
      for (int j = 0; j < ny - 1; j++) {
        double x0 = xmin + i * dx, y0 = ymin + j * dy;
        // Corners counter-clockwise from (i, j); edge e joins corner e to corner e+1.
        double[] v = {d[i][j][0], d[i + 1][j][0], d[i + 1][j + 1][0], d[i][j + 1][0]};
        double[][] corner = {{x0, y0}, {x0 + dx, y0}, {x0 + dx, y0 + dy}, {x0, y0 + dy}};
        double[][] cross = new double[4][];
        int count = 0;
        for (int e = 0; e < 4; e++) {
          double a = v[e], b = v[(e + 1) % 4];
          if ((a >= level) != (b >= level)) {
            double t = (level - a) / (b - a);
            double[] p = corner[e], q = corner[(e + 1) % 4];
            cross[e] = new double[] {p[0] + t * (q[0] - p[0]), p[1] + t * (q[1] - p[1])};
            count++;
          }
        }
        if (count == 2) {
          double[] first = null;
          for (double[] c : cross) {
            if (c != null && first == null) {
              first = c;
            } else if (c != null) {
              segments.add(new double[] {first[0], first[1], c[0], c[1]});
            }
          }
        } else if (count == 4) {
          // Corners 0 and 2 lie on one side, 1 and 3 on the other; the centre decides which pair
          // joins across the cell, and the other two corners are cut off.
          boolean joined02 = ((v[0] + v[1] + v[2] + v[3]) / 4 >= level) == (v[0] >= level);
          int[] pairs = joined02 ? new int[] {0, 1, 2, 3} : new int[] {3, 0, 1, 2};
          for (int k = 0; k < 4; k += 2) {
            double[] p = cross[pairs[k]], q = cross[pairs[k + 1]];
            segments.add(new double[] {p[0], p[1], q[0], q[1]});
          }
        }
      }
    }
    return segments;
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    double[][][] d = data;
    int[] size = size(d);
    if (!visible || size == null) {
      return;
    }
    double[] range = zRange(d, size[0], size[1]);
    g.setStroke(new BasicStroke(1));
    for (double level : levelValues(range[0], range[1])) {
      g.setColor(spectrum(fraction(level, range[0], range[1])));
      for (double[] s : contour(level, panel.getXMin(), panel.getXMax(), panel.getYMin(),
          panel.getYMax())) {
        g.draw(new Line2D.Double(panel.xToPix(s[0]), panel.yToPix(s[1]), panel.xToPix(s[2]),
            panel.yToPix(s[3])));
      }
    }
  }
}

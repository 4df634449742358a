// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

/**
 * A vector field on a grid, an arrow centred on each grid point. The data are double[nx][ny][2]:
 * grid point (i, j) sits at x = xmin + i*(xmax-xmin)/(nx-1), y likewise, over the panel's world
 * range, and data[i][j] is the vector there. An arrow is zoom * magnitude cells long, at most 0.9
 * of a cell; its colour goes from mincolor to maxcolor, in levels steps, as the magnitude goes
 * from minimum to maximum (the data's range with autoscale).
 */
public class VectorField3D implements Drawable {
  private double[][][] data = null;
  private double minimum = 0, maximum = 1, zoom = 1;
  private boolean autoscale = false, visible = true;
  private int levels = 10;
  private Color minColor = Color.blue, maxColor = Color.red;

  public void setData(double[][][] data) {
    this.data = data;
  }

  public void setMinimum(double value) {
    minimum = value;
  }

  public void setMaximum(double value) {
    maximum = value;
  }

  public void setAutoscale(boolean autoscale) {
    this.autoscale = autoscale;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  public void setLevels(int levels) {
    this.levels = Math.max(1, levels);
  }

  public void setColors(Color min, Color max) {
    if (min != null) {
      minColor = min;
    }
    if (max != null) {
      maxColor = max;
    }
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** The colour of magnitude m in lo..hi: the step it falls in, between the two colours. */
  Color colorOf(double m, double lo, double hi) {
    double f = hi > lo ? Math.max(0, Math.min(1, (m - lo) / (hi - lo))) : 0;
    int step = Math.min(levels - 1, (int) Math.floor(f * levels));
    double t = levels == 1 ? 0 : step / (levels - 1.0);
    return new Color(mix(minColor.getRed(), maxColor.getRed(), t),
        mix(minColor.getGreen(), maxColor.getGreen(), t), mix(minColor.getBlue(), maxColor.getBlue(), t));
  }

  private static int mix(int a, int b, double t) {
    return (int) Math.round(a + t * (b - a));
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    double[][][] d = data;
    if (!visible || d == null || d.length < 2) {
      return;
    }
    int nx = d.length, ny = Integer.MAX_VALUE;
    for (double[][] row : d) {
      ny = Math.min(ny, row == null ? 0 : row.length);
    }
    if (ny < 2) {
      return;
    }
    double lo = minimum, hi = maximum;
    if (autoscale) {
      lo = Double.POSITIVE_INFINITY;
      hi = 0;
      for (int i = 0; i < nx; i++) {
        for (int j = 0; j < ny; j++) {
          double m = Math.hypot(d[i][j][0], d[i][j][1]);
          lo = Math.min(lo, m);
          hi = Math.max(hi, m);
        }
      }
    }
    double xmin = panel.getXMin(), ymin = panel.getYMin();
    double dx = (panel.getXMax() - xmin) / (nx - 1), dy = (panel.getYMax() - ymin) / (ny - 1);
    double cell = Math.min(Math.abs(dx), Math.abs(dy));
    g.setStroke(new BasicStroke(1));
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        double ex = d[i][j][0], ey = d[i][j][1], m = Math.hypot(ex, ey);
        if (m == 0 || Double.isNaN(m)) {
          continue;
        }
        double length = cell * Math.min(0.9, zoom * m);
        double ux = ex / m * length / 2, uy = ey / m * length / 2;
        double x = xmin + i * dx, y = ymin + j * dy;
        g.setColor(colorOf(m, lo, hi));
        arrow(g, panel.xToPix(x - ux), panel.yToPix(y - uy), panel.xToPix(x + ux), panel.yToPix(y + uy));
      }
    }
  }

  /** A line from a to b with a head at b of a third of its length (at most 6 pixels). */
  private static void arrow(Graphics2D g, double ax, double ay, double bx, double by) {
    double vx = bx - ax, vy = by - ay, length = Math.hypot(vx, vy);
    g.draw(new Line2D.Double(ax, ay, bx, by));
    if (length < 1) {
      return;
    }
    double head = Math.min(6, length / 3), ux = vx / length, uy = vy / length, w = 0.5 * head;
    double hx = bx - head * ux, hy = by - head * uy;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(bx, by);
    path.lineTo(hx - w * uy, hy + w * ux);
    path.lineTo(hx + w * uy, hy - w * ux);
    path.closePath();
    g.fill(path);
  }
}

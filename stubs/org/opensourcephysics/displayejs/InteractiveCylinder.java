// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.InteractivePanel;

/**
 * A cylinder whose base is centred at (x, y, z) and that rises sizez along its local z axis, with
 * diameters sizex and sizey along its local x and y axes. direction z (the default) takes the
 * world axes as local ones; custom takes axes, a 3x3 matrix as a double[9] in row-major order
 * whose rows are the local x, y and z axes in world coordinates (the gyroscope's third row is its
 * spin axis; the rotational pendulum's arm starts at (p1, p2, p3) and runs along its third row).
 * Drawn flat through the panel's projection: its projected outline filled with color, then the
 * outline, the two end ellipses and a few side lines in secondaryColor. resolution ("a,b,c")
 * loosely sets the segments of each ellipse: its largest number, at least 12. Not interactive
 * unless enabled.
 */
public class InteractiveCylinder extends InteractiveElement {
  public String direction = "z";
  public double[] axes = null;
  protected int segments = 16;

  public InteractiveCylinder() {
    enabled = false;
  }

  public void setResolution(String text) {
    int most = 12;
    for (String part : text.replace("\"", "").split(",")) {
      try {
        most = Math.max(most, Integer.parseInt(part.trim()));
      } catch (NumberFormatException exc) {
        // a part that is no number counts for nothing
      }
    }
    segments = Math.min(most, 96);
  }

  /** The pixel of the point at local coordinates (a, b, c) from (x, y, z). */
  protected double[] pixel(InteractivePanel panel, double a, double b, double c) {
    double[] m = axes;
    if (!"custom".equals(direction) || m == null || m.length < 9) {
      return panel.project(x + a, y + b, z + c);
    }
    return panel.project(x + a * m[0] + b * m[3] + c * m[6], y + a * m[1] + b * m[4] + c * m[7],
        z + a * m[2] + b * m[5] + c * m[8]);
  }

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    int n = segments;
    double[][] bottom = new double[n][], top = new double[n][];
    List<double[]> all = new ArrayList<double[]>();
    for (int i = 0; i < n; i++) {
      double t = 2 * Math.PI * i / n;
      double a = sizex / 2 * Math.cos(t), b = sizey / 2 * Math.sin(t);
      all.add(bottom[i] = pixel(panel, a, b, 0));
      all.add(top[i] = pixel(panel, a, b, sizez));
    }
    Path2D.Double outline = hull(all);
    g.setStroke(getStroke());
    if (color != null) {
      g.setColor(color);
      g.fill(outline);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(outline);
      g.draw(polygon(bottom));
      g.draw(polygon(top));
      for (int i = 0; i < n; i += Math.max(1, n / 4)) {
        g.draw(new Line2D.Double(bottom[i][0], bottom[i][1], top[i][0], top[i][1]));
      }
    }
  }

  static Path2D.Double polygon(double[][] points) {
    Path2D.Double path = new Path2D.Double();
    path.moveTo(points[0][0], points[0][1]);
    for (int i = 1; i < points.length; i++) {
      path.lineTo(points[i][0], points[i][1]);
    }
    path.closePath();
    return path;
  }

  /** The convex hull of the pixels (Andrew's monotone chain). */
  static Path2D.Double hull(List<double[]> points) {
    points.sort((p, q) -> p[0] != q[0] ? Double.compare(p[0], q[0]) : Double.compare(p[1], q[1]));
    int n = points.size(), k = 0;
    double[][] h = new double[2 * n][];
    for (int i = 0; i < n; i++) {
      while (k >= 2 && turn(h[k - 2], h[k - 1], points.get(i)) <= 0) {
        k--;
      }
      h[k++] = points.get(i);
    }
    for (int i = n - 2, lower = k + 1; i >= 0; i--) {
      while (k >= lower && turn(h[k - 2], h[k - 1], points.get(i)) <= 0) {
        k--;
      }
      h[k++] = points.get(i);
    }
    double[][] ring = new double[Math.max(1, k - 1)][];
    System.arraycopy(h, 0, ring, 0, ring.length);
    return polygon(ring);
  }

  private static double turn(double[] o, double[] a, double[] b) {
    return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.InteractivePanel;

/**
 * A sphere, or an ellipsoid of diameters sizex, sizey and sizez along its local axes, centred at
 * (x, y, z). It takes the cylinder's local axes (direction, axes) and resolution. Drawn flat: its
 * projected outline filled with color, then the outline and its three principal circles in
 * secondaryColor. Not interactive unless enabled.
 */
public class InteractiveSphere extends InteractiveCylinder {

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    int n = segments;
    double[] c = pixel(panel, 0, 0, 0);
    // The outline is the image of the unit sphere under the projected semi-axes u0, u1, u2: the
    // ellipse of matrix S = sum u u^T, drawn as c + L (cos t, sin t) with L L^T = S (Cholesky).
    double[][] u = {pixel(panel, sizex / 2, 0, 0), pixel(panel, 0, sizey / 2, 0),
        pixel(panel, 0, 0, sizez / 2)};
    double sxx = 0, sxy = 0, syy = 0;
    for (double[] p : u) {
      double dx = p[0] - c[0], dy = p[1] - c[1];
      sxx += dx * dx;
      sxy += dx * dy;
      syy += dy * dy;
    }
    double l11 = Math.sqrt(sxx), l21 = l11 > 0 ? sxy / l11 : 0;
    double l22 = Math.sqrt(Math.max(0, syy - l21 * l21));
    double[][] outline = new double[n][], xy = new double[n][], yz = new double[n][],
        zx = new double[n][];
    for (int i = 0; i < n; i++) {
      double t = 2 * Math.PI * i / n, cos = Math.cos(t), sin = Math.sin(t);
      outline[i] = new double[] {c[0] + l11 * cos, c[1] + l21 * cos + l22 * sin};
      xy[i] = pixel(panel, sizex / 2 * cos, sizey / 2 * sin, 0);
      yz[i] = pixel(panel, 0, sizey / 2 * cos, sizez / 2 * sin);
      zx[i] = pixel(panel, sizex / 2 * sin, 0, sizez / 2 * cos);
    }
    Path2D.Double shape = polygon(outline);
    g.setStroke(getStroke());
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(shape);
      g.draw(polygon(xy));
      g.draw(polygon(yz));
      g.draw(polygon(zx));
    }
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

/**
 * A panel that draws its elements in a box from minimum to maximum X, Y and Z, projected flat
 * along a viewing direction (no perspective, lighting or hidden surfaces). The eye looks at the
 * box centre from (cos beta cos alpha, cos beta sin alpha, sin beta): alpha turns the view about
 * the Z axis and beta raises it above the XY plane, so alpha = beta = 0 shows Y to the right and
 * Z up. The angles are radians (the models bind values such as pi/6 and pi/4); a value beyond
 * 2 pi in size can only be meant in degrees (a view writes 45 and 17) and is read so. The box
 * centre sits at the panel centre, one scale for all axes makes the box's enclosing sphere fit
 * the panel, and zoom multiplies it. With the decoration on, the box edges are drawn, and the
 * three leaving the lowest corner are labelled X, Y and Z.
 */
public class DrawingPanel3D extends InteractivePanel {
  protected double zmin = -1, zmax = 1;
  private double alpha = 0, beta = 0, zoom = 1;
  private boolean decoration = true;

  public DrawingPanel3D() {
    // The box is the first drawable, so the elements are drawn over it.
    drawables.add(new Drawable() {
      public void draw(InteractivePanel panel, Graphics2D g) {
        if (decoration) {
          drawBox(g);
        }
      }
    });
  }

  public void setZMin(double value) {
    zmin = value;
    repaint();
  }

  public void setZMax(double value) {
    zmax = value;
    repaint();
  }

  public double getZMin() {
    return zmin;
  }

  public double getZMax() {
    return zmax;
  }

  /** Radians, or degrees when beyond 2 pi in size. */
  public void setAlpha(double value) {
    alpha = toRadians(value);
    repaint();
  }

  /** Radians, or degrees when beyond 2 pi in size. */
  public void setBeta(double value) {
    beta = toRadians(value);
    repaint();
  }

  public double getAlpha() {
    return alpha;
  }

  public double getBeta() {
    return beta;
  }

  public void setZoom(double value) {
    zoom = value;
    repaint();
  }

  public double getZoom() {
    return zoom;
  }

  /** True draws the box (decoration AXES), false nothing (NONE). */
  public void setDecoration(boolean on) {
    decoration = on;
    repaint();
  }

  private static double toRadians(double value) {
    return Math.abs(value) > 2 * Math.PI ? Math.toRadians(value) : value;
  }

  /** Pixels per world unit along every axis: the box's enclosing sphere fits, times zoom. */
  public double getXPixPerUnit() {
    double dx = xmax - xmin, dy = ymax - ymin, dz = zmax - zmin;
    double radius = Math.sqrt(dx * dx + dy * dy + dz * dz) / 2;
    return zoom * Math.min(getWidth(), getHeight()) / 2 / (radius > 0 ? radius : 1);
  }

  public double getYPixPerUnit() {
    return getXPixPerUnit();
  }

  /**
   * This is always a parallel projection, unlike the library's DrawingPanel3D, which can also draw
   * in perspective.
   */
  public double[] project(double x, double y, double z) {
    double ca = Math.cos(alpha), sa = Math.sin(alpha), cb = Math.cos(beta), sb = Math.sin(beta);
    double px = x - (xmin + xmax) / 2, py = y - (ymin + ymax) / 2, pz = z - (zmin + zmax) / 2;
    double right = -sa * px + ca * py;
    double up = -sb * (ca * px + sa * py) + cb * pz;
    double scale = getXPixPerUnit();
    return new double[] {getWidth() / 2.0 + scale * right, getHeight() / 2.0 - scale * up};
  }

  private void drawBox(Graphics2D g) {
    double[] xs = {xmin, xmax}, ys = {ymin, ymax}, zs = {zmin, zmax};
    g.setColor(Color.gray);
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 2; j++) {
        line(g, xmin, ys[i], zs[j], xmax, ys[i], zs[j]);
        line(g, xs[i], ymin, zs[j], xs[i], ymax, zs[j]);
        line(g, xs[i], ys[j], zmin, xs[i], ys[j], zmax);
      }
    }
    g.setColor(Color.black);
    label(g, "X", xmax, ymin, zmin);
    label(g, "Y", xmin, ymax, zmin);
    label(g, "Z", xmin, ymin, zmax);
  }

  private void line(Graphics2D g, double x1, double y1, double z1, double x2, double y2,
      double z2) {
    double[] a = project(x1, y1, z1), b = project(x2, y2, z2);
    g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
  }

  private void label(Graphics2D g, String text, double x, double y, double z) {
    double[] p = project(x, y, z);
    g.drawString(text, (float) p[0] + 3, (float) p[1] - 3);
  }
}

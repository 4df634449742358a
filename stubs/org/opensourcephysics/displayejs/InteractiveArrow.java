// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.InteractivePanel;

/**
 * An arrow from (x, y, z) by (sizex, sizey, sizez), each size times its scale, drawn in color
 * through the panel's projection. Style ARROW (the default) puts a head at the end; SEGMENT has
 * none.
 */
public class InteractiveArrow extends InteractiveElement {
  public double scalex = 1, scaley = 1, scalez = 1;
  public String style = "ARROW";

  /** The world point of the arrow's end. */
  public double[] end() {
    return new double[] {x + sizex * scalex, y + sizey * scaley, z + sizez * scalez};
  }

  /** Picked near its origin, the point a drag moves. */
  public boolean isInside(InteractivePanel panel, double px, double py) {
    if (!visible || !enabled) {
      return false;
    }
    double[] p = panel.project(x, y, z);
    return Math.abs(px - p[0]) <= 4 && Math.abs(py - p[1]) <= 4;
  }

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    if (color == null) {
      return;
    }
    double[] e = end();
    double[] a = panel.project(x, y, z), b = panel.project(e[0], e[1], e[2]);
    g.setColor(color);
    g.setStroke(getStroke());
    g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
    double dx = b[0] - a[0], dy = b[1] - a[1], length = Math.hypot(dx, dy);
    if ("SEGMENT".equals(style) || length == 0) {
      return;
    }
    // A head of 10 pixels plus twice the stroke (at most half the arrow) whose half-width is 0.4
    // of its length.
    double head = Math.min(10 + 2 * stroke, length / 2), ux = dx / length, uy = dy / length;
    double bx = b[0] - head * ux, by = b[1] - head * uy, w = 0.4 * head;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(b[0], b[1]);
    path.lineTo(bx - w * uy, by + w * ux);
    path.lineTo(bx + w * uy, by - w * ux);
    path.closePath();
    g.fill(path);
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Interactive;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.MouseHandler;

/**
 * The common state of the drawn elements: a position, a size, colours and a stroke. The position
 * property (elementposition) names which point of the element sits at (x, y): CENTERED, NORTH,
 * SOUTH, EAST, WEST, NORTH_EAST, NORTH_WEST, SOUTH_EAST or SOUTH_WEST. A picked, enabled element
 * follows the mouse and tells its handler.
 */
public abstract class InteractiveElement implements Interactive {
  public double x = 0, y = 0, z = 0;
  public double sizex = 0.1, sizey = 0.1, sizez = 0.1;
  public boolean visible = true, enabled = true;
  public Color color = Color.blue, secondaryColor = Color.black;
  public float stroke = 1;
  public String position = "CENTERED";
  /** Hears the mouse while this element is picked; may be null. */
  public MouseHandler handler = null;

  /** The world point of the element's centre, after its position anchor. */
  public double[] center() {
    double cx = x, cy = y;
    if (position.startsWith("NORTH")) {
      cy -= sizey / 2;
    } else if (position.startsWith("SOUTH")) {
      cy += sizey / 2;
    }
    if (position.endsWith("EAST")) {
      cx -= sizex / 2;
    } else if (position.endsWith("WEST")) {
      cx += sizex / 2;
    }
    return new double[] {cx, cy, z};
  }

  protected BasicStroke getStroke() {
    return new BasicStroke(stroke);
  }

  public boolean isInside(InteractivePanel panel, double px, double py) {
    if (!visible || !enabled) {
      return false;
    }
    double[] c = center();
    double[] p = panel.project(c[0], c[1], c[2]);
    double halfWidth = Math.max(4, Math.abs(sizex * panel.getXPixPerUnit()) / 2);
    double halfHeight = Math.max(4, Math.abs(sizey * panel.getYPixPerUnit()) / 2);
    return Math.abs(px - p[0]) <= halfWidth && Math.abs(py - p[1]) <= halfHeight;
  }

  /** A drag moves the element; the handler hears every event. */
  public void mouse(InteractivePanel panel, int type, double x, double y) {
    if (type == DRAGGED) {
      this.x = x;
      this.y = y;
    }
    if (handler != null) {
      handler.mouse(panel, type, x, y);
    }
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    if (visible) {
      drawElement(panel, g);
    }
  }

  protected abstract void drawElement(InteractivePanel panel, Graphics2D g);
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.display.InteractivePanel;

/**
 * A particle: an ellipse (style ELLIPSE or FILLED_CIRCLE, the default), a RECTANGLE or a WHEEL (a
 * circle with two crossed spokes turned by angle), of size sizex by sizey in world units, filled
 * with color (none when null) and outlined with secondaryColor.
 */
public class InteractiveParticle extends InteractiveElement {
  public String style = "ELLIPSE";
  public double angle = 0;

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    double[] c = center();
    double[] p = panel.project(c[0], c[1], c[2]);
    double w = Math.abs(sizex * panel.getXPixPerUnit());
    double h = Math.abs(sizey * panel.getYPixPerUnit());
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(p[0] - w / 2, p[1] - h / 2, w, h)
        : new Ellipse2D.Double(p[0] - w / 2, p[1] - h / 2, w, h);
    g.setStroke(getStroke());
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(shape);
      if ("WHEEL".equals(style)) {
        AffineTransform turn = AffineTransform.getRotateInstance(-angle, p[0], p[1]);
        g.draw(turn.createTransformedShape(new Line2D.Double(p[0] - w / 2, p[1], p[0] + w / 2, p[1])));
        g.draw(turn.createTransformedShape(new Line2D.Double(p[0], p[1] - h / 2, p[0], p[1] + h / 2)));
      }
    }
  }
}

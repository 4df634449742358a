// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.display.InteractivePanel;

/**
 * An image stretched to sizex by sizey world units, placed at (x, y) by its position anchor.
 * Without an image it draws a plain outline of that box in secondaryColor (or color).
 */
public class InteractiveImage extends InteractiveElement {
  public Image image = null;

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    double[] c = center();
    double[] p = panel.project(c[0], c[1], c[2]);
    double w = Math.abs(sizex * panel.getXPixPerUnit());
    double h = Math.abs(sizey * panel.getYPixPerUnit());
    if (image != null) {
      g.drawImage(image, (int) Math.round(p[0] - w / 2), (int) Math.round(p[1] - h / 2),
          (int) Math.round(w), (int) Math.round(h), null);
    } else if (secondaryColor != null || color != null) {
      g.setColor(secondaryColor != null ? secondaryColor : color);
      g.setStroke(getStroke());
      g.draw(new Rectangle2D.Double(p[0] - w / 2, p[1] - h / 2, w, h));
    }
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.InteractivePanel;

/**
 * The trail of a point: addPoint keeps up to maxPoints points (0 means no limit), taking one
 * point in every skipPoints + 1 and, with noRepeat, none equal to the last one. Each point keeps
 * the connected value it was added with: a connected point is joined to the one before, another
 * is a dot that starts a new line.
 */
public class InteractiveTrace extends InteractiveElement {
  public boolean connected = true, noRepeat = false;
  public int maxPoints = 0, skipPoints = 0;
  private final List<double[]> points = new ArrayList<double[]>();
  private int skipped = 0;
  private double[] last = null;

  public InteractiveTrace() {
    enabled = false;
    color = java.awt.Color.black;
  }

  public synchronized void addPoint(double x, double y, double z) {
    double[] point = {x, y, z, connected ? 1 : 0};
    if (noRepeat && last != null && last[0] == x && last[1] == y && last[2] == z) {
      return;
    }
    if (last != null && skipped < skipPoints) {
      skipped++;
      return;
    }
    skipped = 0;
    last = point;
    points.add(point);
    while (maxPoints > 0 && points.size() > maxPoints) {
      points.remove(0);
    }
  }

  public synchronized void clear() {
    points.clear();
    last = null;
    skipped = 0;
  }

  public synchronized List<double[]> getPoints() {
    return new ArrayList<double[]>(points);
  }

  protected void drawElement(InteractivePanel panel, Graphics2D g) {
    List<double[]> copy = getPoints();
    if (copy.isEmpty() || color == null) {
      return;
    }
    g.setColor(color);
    g.setStroke(getStroke());
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < copy.size(); i++) {
      double[] point = copy.get(i);
      double[] p = panel.project(point[0], point[1], point[2]);
      if (point[3] != 0 && i > 0) {
        path.lineTo(p[0], p[1]);
      } else {
        path.moveTo(p[0], p[1]);
        if (point[3] == 0) {
          g.fill(new Ellipse2D.Double(p[0] - 1.5, p[1] - 1.5, 3, 3));
        }
      }
    }
    g.draw(path);
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables in world coordinates from minimum to maximum X and Y. A mouse
 * press picks the topmost interactive drawable under it, which then hears the drag and release;
 * a press on no drawable goes to the panel's own mouse handler.
 */
public class InteractivePanel extends JPanel {
  protected final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
  protected double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  protected boolean square = false;
  private MouseHandler mouseHandler = null;
  private Interactive picked = null;

  public InteractivePanel() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter adapter = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        picked = pick(e.getX(), e.getY());
        send(Interactive.PRESSED, e);
      }

      public void mouseDragged(MouseEvent e) {
        send(Interactive.DRAGGED, e);
      }

      public void mouseReleased(MouseEvent e) {
        send(Interactive.RELEASED, e);
        picked = null;
      }
    };
    addMouseListener(adapter);
    addMouseMotionListener(adapter);
  }

  private void send(int type, MouseEvent e) {
    MouseHandler target = picked != null ? picked : mouseHandler;
    if (target != null) {
      target.mouse(this, type, pixToX(e.getX()), pixToY(e.getY()));
    }
    repaint();
  }

  /** The topmost interactive drawable at the pixel, or null. */
  public Interactive pick(double px, double py) {
    List<Drawable> list = new ArrayList<Drawable>(drawables);
    for (int i = list.size() - 1; i >= 0; i--) {
      Drawable drawable = list.get(i);
      if (drawable instanceof Interactive && ((Interactive) drawable).isInside(this, px, py)) {
        return (Interactive) drawable;
      }
    }
    return null;
  }

  /** Hears the mouse when it picks no drawable. */
  public void setMouseHandler(MouseHandler handler) {
    mouseHandler = handler;
  }

  public void addDrawable(Drawable drawable) {
    if (!drawables.contains(drawable)) {
      drawables.add(drawable);
    }
    repaint();
  }

  public void removeDrawable(Drawable drawable) {
    drawables.remove(drawable);
    repaint();
  }

  public List<Drawable> getDrawables() {
    return new ArrayList<Drawable>(drawables);
  }

  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    repaint();
  }

  public void setXMin(double value) {
    setPreferredMinMax(value, xmax, ymin, ymax);
  }

  public void setXMax(double value) {
    setPreferredMinMax(xmin, value, ymin, ymax);
  }

  public void setYMin(double value) {
    setPreferredMinMax(xmin, xmax, value, ymax);
  }

  public void setYMax(double value) {
    setPreferredMinMax(xmin, xmax, ymin, value);
  }

  public double getXMin() {
    return xmin;
  }

  public double getXMax() {
    return xmax;
  }

  public double getYMin() {
    return ymin;
  }

  public double getYMax() {
    return ymax;
  }

  /** With square, a world unit has the same length in pixels along both axes. */
  public void setSquareAspect(boolean square) {
    this.square = square;
    repaint();
  }

  /** The room, in pixels, kept free around the drawing area (for axes). */
  protected int getGutter() {
    return 0;
  }

  public double getXPixPerUnit() {
    double scale = (getWidth() - 2.0 * getGutter()) / (xmax - xmin);
    return square ? Math.min(scale, rawYScale()) : scale;
  }

  public double getYPixPerUnit() {
    double scale = rawYScale();
    return square ? Math.min(scale, (getWidth() - 2.0 * getGutter()) / (xmax - xmin)) : scale;
  }

  private double rawYScale() {
    return (getHeight() - 2.0 * getGutter()) / (ymax - ymin);
  }

  public double xToPix(double x) {
    return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * getXPixPerUnit();
  }

  public double yToPix(double y) {
    return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * getYPixPerUnit();
  }

  public double pixToX(double px) {
    return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / getXPixPerUnit();
  }

  public double pixToY(double py) {
    return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / getYPixPerUnit();
  }

  /** The pixel of the world point (x, y, z); a plain panel ignores z. */
  public double[] project(double x, double y, double z) {
    return new double[] {xToPix(x), yToPix(y)};
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) {
      drawable.draw(this, g2);
    }
    g2.dispose();
  }
}

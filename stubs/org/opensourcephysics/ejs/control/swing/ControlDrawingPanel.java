// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.MouseHandler;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A drawing panel: minimumX, maximumX, minimumY and maximumY set the world coordinates; the
 * drawn elements whose parent it is are drawn in it. A press, drag or release that picks no
 * element writes the mouse position into x and y, then runs pressaction, dragaction or action.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  protected final InteractivePanel panel;

  public ControlDrawingPanel() {
    this(new InteractivePanel());
  }

  protected ControlDrawingPanel(InteractivePanel panel) {
    this.panel = panel;
    panel.setMouseHandler((p, type, x, y) -> {
      writeVariable("x", Double.valueOf(x));
      writeVariable("y", Double.valueOf(y));
      userAction(type == MouseHandler.PRESSED ? "pressaction"
          : type == MouseHandler.DRAGGED ? "dragaction" : "action");
    });
  }

  public Component getComponent() {
    return panel;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setXMin(toDouble(value)); break;
      case "maximumX": panel.setXMax(toDouble(value)); break;
      case "minimumY": panel.setYMin(toDouble(value)); break;
      case "maximumY": panel.setYMax(toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "autoscaleX": case "autoscaleY": case "printTarget": case "x": case "y": break;
      default: super.setValue(property, value);
    }
  }

  public void addChild(ControlElement child) {
    if (child.getObject() instanceof Drawable) {
      panel.addDrawable((Drawable) child.getObject());
    }
  }

  public void removeChild(ControlElement child) {
    if (child.getObject() instanceof Drawable) {
      panel.removeDrawable((Drawable) child.getObject());
    }
  }

  protected void updated() {
    panel.repaint();
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.display.Interactive;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A 3D drawing panel: the 2D panel's properties plus minimumZ, maximumZ, alpha, beta, zoom and
 * decoration (AXES or NONE); hideLines and autoscaleX/Y/Z are taken and ignored. A drag that
 * picks no element turns the view (sideways alpha, up and down beta) while the panel is enabled,
 * writes alpha and beta into their variables and runs dragaction; a press runs pressaction and
 * the release action.
 */
public class ControlDrawingPanel3D extends ControlDrawingPanel {
  /** Radians the view turns per pixel dragged. */
  private static final double TURN = 0.01;
  private final DrawingPanel3D panel3D;
  private double lastX, lastY;

  public ControlDrawingPanel3D() {
    super(new DrawingPanel3D());
    panel3D = (DrawingPanel3D) panel;
    // The panel hands world points of its flat mapping: back to the pixel.
    panel.setMouseHandler((p, type, x, y) -> turn(type, p.xToPix(x), p.yToPix(y)));
  }

  private void turn(int type, double px, double py) {
    if (type == Interactive.PRESSED) {
      lastX = px;
      lastY = py;
      userAction("pressaction");
    } else if (type == Interactive.RELEASED) {
      userAction("action");
    } else if (panel.isEnabled()) {
      double alpha = panel3D.getAlpha() - (px - lastX) * TURN;
      double beta = panel3D.getBeta() + (py - lastY) * TURN;
      alpha = Math.IEEEremainder(alpha, 2 * Math.PI);
      beta = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, beta));
      lastX = px;
      lastY = py;
      panel3D.setAlpha(alpha);
      panel3D.setBeta(beta);
      writeVariable("alpha", Double.valueOf(alpha));
      writeVariable("beta", Double.valueOf(beta));
      userAction("dragaction");
    }
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "minimumZ": panel3D.setZMin(toDouble(value)); break;
      case "maximumZ": panel3D.setZMax(toDouble(value)); break;
      case "alpha": panel3D.setAlpha(toDouble(value)); break;
      case "beta": panel3D.setBeta(toDouble(value)); break;
      case "zoom": panel3D.setZoom(toDouble(value)); break;
      case "decoration": panel3D.setDecoration(!"NONE".equals(value.toString())); break;
      case "hideLines": case "autoscaleZ": break;
      default: super.setValue(property, value);
    }
  }
}

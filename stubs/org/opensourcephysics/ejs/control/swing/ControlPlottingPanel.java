// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.PlottingPanel;

/**
 * A drawing panel with axes: title, titleX, titleY, autoscaleX and autoscaleY besides the
 * drawing panel's properties.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {

  public ControlPlottingPanel() {
    super(new PlottingPanel());
  }

  public void setValue(String property, Object value) {
    PlottingPanel plot = (PlottingPanel) panel;
    switch (property) {
      case "title": plot.title = value.toString(); break;
      case "titleX": plot.titleX = value.toString(); break;
      case "titleY": plot.titleY = value.toString(); break;
      case "autoscaleX": plot.autoscaleX = toBoolean(value); break;
      case "autoscaleY": plot.autoscaleY = toBoolean(value); break;
      default: super.setValue(property, value);
    }
  }
}

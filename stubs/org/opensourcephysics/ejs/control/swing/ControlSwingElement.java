// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * The control of a Swing component: position (its place in a border layout), visible, enabled,
 * background, foreground, font ("name,STYLE,size"), size ("w,h", the preferred size) and tooltip.
 */
public abstract class ControlSwingElement extends ControlElement {
  private String position = null;

  public abstract Component getComponent();

  public Object getObject() {
    return getComponent();
  }

  /** The place given by the position property, or null. */
  public String getPosition() {
    return position;
  }

  public void setValue(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "position":
        position = value.toString();
        if (getParent() != null) {
          getParent().removeChild(this);
          getParent().addChild(this);
        }
        break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "font": component.setFont(toFont(value.toString())); break;
      case "size":
        int[] size = toPair(value);
        if (size != null) {
          component.setPreferredSize(new Dimension(size[0], size[1]));
          component.setSize(size[0], size[1]);
          if (component.getParent() != null) {
            component.getParent().revalidate();
          }
        }
        break;
      case "tooltip":
        if (component instanceof JComponent) {
          ((JComponent) component).setToolTipText(value.toString());
        }
        break;
      default: super.setValue(property, value);
    }
  }

  static Font toFont(String text) {
    String[] parts = text.split(",");
    int style = Font.PLAIN;
    if (parts.length > 1 && parts[1].contains("BOLD")) {
      style |= Font.BOLD;
    }
    if (parts.length > 1 && parts[1].contains("ITALIC")) {
      style |= Font.ITALIC;
    }
    return new Font(parts[0].trim(), style, parts.length > 2 ? toInt(parts[2]) : 12);
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A Swing element that holds the components of its children. Layouts: border, flow[:align,hgap,
 * vgap], grid:rows,cols,hgap,vgap, hbox and vbox; in a border layout a child's position (center,
 * north, south, east, west) places it.
 */
public abstract class ControlContainer extends ControlSwingElement {

  /** The container the children's components go into. */
  public abstract Container getContainer();

  public void setValue(String property, Object value) {
    if ("layout".equals(property)) {
      getContainer().setLayout(toLayout(value.toString(), getContainer()));
      getContainer().revalidate();
    } else {
      super.setValue(property, value);
    }
  }

  public void addChild(ControlElement child) {
    if (!(child instanceof ControlSwingElement)) {
      return;
    }
    Container container = getContainer();
    String position = ((ControlSwingElement) child).getPosition();
    if (container.getLayout() instanceof BorderLayout) {
      container.add(((ControlSwingElement) child).getComponent(), toBorder(position));
    } else {
      container.add(((ControlSwingElement) child).getComponent());
    }
    container.revalidate();
    container.repaint();
  }

  public void removeChild(ControlElement child) {
    if (child instanceof ControlSwingElement) {
      getContainer().remove(((ControlSwingElement) child).getComponent());
    }
  }

  static String toBorder(String position) {
    if (position == null) {
      return BorderLayout.CENTER;
    }
    switch (position) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  static LayoutManager toLayout(String text, Container container) {
    String[] kind = text.split(":", 2);
    String[] args = kind.length > 1 ? kind[1].split(",") : new String[0];
    switch (kind[0]) {
      case "flow":
        int align = args.length > 0 && "left".equals(args[0]) ? FlowLayout.LEFT
            : args.length > 0 && "right".equals(args[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, args.length > 1 ? toInt(args[1]) : 5, args.length > 2 ? toInt(args[2]) : 5);
      case "grid":
        return new GridLayout(args.length > 0 ? toInt(args[0]) : 1, args.length > 1 ? toInt(args[1]) : 0,
            args.length > 2 ? toInt(args[2]) : 0, args.length > 3 ? toInt(args[3]) : 0);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      default: return new BorderLayout();
    }
  }
}

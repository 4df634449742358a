// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.display.Interactive;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * The control element of one drawn element. A drag of the enabled element writes its x and y
 * variables and runs dragaction; a press runs pressaction and the release runs action.
 */
public abstract class ControlInteractiveElement extends ControlElement {
  protected final InteractiveElement element;

  protected ControlInteractiveElement(InteractiveElement element) {
    this.element = element;
    element.handler = (panel, type, x, y) -> mouseAt(type);
  }

  public Object getObject() {
    return element;
  }

  /** Runs the variable writes and actions of a mouse event on the picked element. */
  protected void mouseAt(int type) {
    if (type == Interactive.DRAGGED) {
      writeVariable("x", Double.valueOf(element.x));
      writeVariable("y", Double.valueOf(element.y));
      userAction("dragaction");
    } else {
      userAction(type == Interactive.PRESSED ? "pressaction" : "action");
    }
  }

  public void setValue(String property, Object value) {
    if (!setCommon(element, property, value)) {
      super.setValue(property, value);
    }
  }

  /** Sets a property that every drawn element has; false when property is not one of them. */
  public static boolean setCommon(InteractiveElement element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "z": element.z = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "sizez": element.sizez = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "secondaryColor": element.secondaryColor = toColor(value); break;
      case "stroke": element.stroke = (float) toDouble(value); break;
      case "elementposition": element.position = value.toString(); break;
      default: return false;
    }
    return true;
  }
}

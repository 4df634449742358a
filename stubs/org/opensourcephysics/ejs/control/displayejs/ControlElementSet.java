// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.opensourcephysics.display.Interactive;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * The control of an ElementSet: elementnumber sets the count; every other property takes an
 * array, one value per element, or a scalar for all of them. Dragging element i writes entry i
 * of the x and y variables.
 */
public abstract class ControlElementSet extends ControlElement {
  protected final ElementSet set;
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();
  /** An element no one draws, to learn which properties elements take. */
  private final InteractiveElement probe;

  protected ControlElementSet(Supplier<? extends InteractiveElement> factory) {
    set = new ElementSet(factory);
    probe = factory.get();
    set.handler = (panel, type, x, y) -> mouseAt(type);
  }

  public Object getObject() {
    return set;
  }

  /** Sets a property the elements of this kind add to the common ones; false for any other. */
  protected abstract boolean setElement(InteractiveElement element, String property, Object value);

  public void setValue(String property, Object value) {
    if ("elementnumber".equals(property)) {
      set.setNumberOfElements(toInt(value));
      for (Map.Entry<String, Object> entry : values.entrySet()) {
        apply(entry.getKey(), entry.getValue());
      }
    } else if ("parent".equals(property) || !apply(property, value)) {
      super.setValue(property, value);
    } else {
      values.put(property, value);
    }
  }

  /** Gives every element its value of the property; false when elements have no such property. */
  private boolean apply(String property, Object value) {
    boolean array = value != null && value.getClass().isArray();
    Object sample = array ? (Array.getLength(value) > 0 ? Array.get(value, 0) : null) : value;
    if (sample != null && !ControlInteractiveElement.setCommon(probe, property, sample)
        && !setElement(probe, property, sample)) {
      return false;
    }
    int count = set.getNumberOfElements();
    if (array) {
      count = Math.min(count, Array.getLength(value));
    }
    for (int i = 0; i < count; i++) {
      Object one = array ? Array.get(value, i) : value;
      InteractiveElement element = set.elementAt(i);
      if (!ControlInteractiveElement.setCommon(element, property, one)) {
        setElement(element, property, one);
      }
    }
    return true;
  }

  private void mouseAt(int type) {
    int index = set.getPickedIndex();
    if (type == Interactive.DRAGGED && index >= 0) {
      InteractiveElement element = set.elementAt(index);
      writeEntry("x", index, element.x);
      writeEntry("y", index, element.y);
      userAction("dragaction");
    } else if (type != Interactive.DRAGGED) {
      userAction(type == Interactive.PRESSED ? "pressaction" : "action");
    }
  }

  private void writeEntry(String property, int index, double value) {
    Object current = values.get(property);
    if (current instanceof double[] && index < ((double[]) current).length) {
      double[] copy = ((double[]) current).clone();
      copy[index] = value;
      values.put(property, copy);
      writeVariable(property, copy);
    } else {
      writeVariable(property, Double.valueOf(value));
    }
  }
}

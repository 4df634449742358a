// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.opensourcephysics.display.Interactive;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.MouseHandler;

/**
 * A set of elements of one kind, drawn one after another. A press picks the topmost element under
 * the mouse, which then follows the mouse; the handler hears the events and reads the picked index.
 */
public class ElementSet implements Interactive {
  private final List<InteractiveElement> elements = new CopyOnWriteArrayList<InteractiveElement>();
  private final Supplier<? extends InteractiveElement> factory;
  private int picked = -1;
  /** Hears the mouse while an element of the set is picked; may be null. */
  public MouseHandler handler = null;

  public ElementSet(Supplier<? extends InteractiveElement> factory) {
    this.factory = factory;
  }

  /** Adds or removes elements at the end so that there are n. */
  public synchronized void setNumberOfElements(int n) {
    while (elements.size() < n) {
      elements.add(factory.get());
    }
    while (elements.size() > Math.max(0, n)) {
      elements.remove(elements.size() - 1);
    }
  }

  public int getNumberOfElements() {
    return elements.size();
  }

  public InteractiveElement elementAt(int index) {
    return elements.get(index);
  }

  /** The index of the element the mouse picked last, or -1. */
  public int getPickedIndex() {
    return picked;
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    for (InteractiveElement element : elements) {
      element.draw(panel, g);
    }
  }

  public boolean isInside(InteractivePanel panel, double px, double py) {
    for (int i = elements.size() - 1; i >= 0; i--) {
      if (elements.get(i).isInside(panel, px, py)) {
        picked = i;
        return true;
      }
    }
    return false;
  }

  public void mouse(InteractivePanel panel, int type, double x, double y) {
    if (picked >= 0 && picked < elements.size()) {
      elements.get(picked).mouse(panel, type, x, y);
    }
    if (handler != null) {
      handler.mouse(panel, type, x, y);
    }
  }
}

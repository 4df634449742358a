package browser;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JSlider;

/** Finds what a user sees in a window and moves a slider as a user does, for the tests. */
public final class Components {
  private Components() {
  }

  /** The first component of the type in the tree under component, depth first, or null. */
  public static <T> T find(Component component, Class<T> type) {
    // The root itself is tested first, so a match there wins over its children.
    if (type.isInstance(component)) {
      return type.cast(component);
    }
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = find(child, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Drags a slider's knob to a fraction of its track and releases it. */
  public static void drag(JSlider slider, double fraction) {
    slider.setValueIsAdjusting(true);
    // The fraction is taken of the maximum, not of the range, e.g. 0.5 of a maximum of 100 gives
    // 50. With a non-zero minimum, the fraction 0 still gives 0.
    slider.setValue((int) Math.round(fraction * slider.getMaximum()));
    // Adjusting goes true and then false, so listeners that wait for the end of a drag see a
    // release.
    slider.setValueIsAdjusting(false);
  }
}

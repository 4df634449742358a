package browser;

import java.awt.Component;
import java.awt.Container;

/** Finds what a user sees in a window, for the tests of the applets. */
public final class Components {
  private Components() {
  }

  /** The first component of the type in the tree under component, depth first, or null. */
  public static <T> T find(Component component, Class<T> type) {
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
}

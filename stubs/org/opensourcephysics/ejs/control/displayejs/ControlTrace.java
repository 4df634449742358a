// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace: at each update, while active, it adds the point (x, y, z) its properties hold.
 * Properties: connected, maxpoints, skippoints, norepeat, active and the common ones.
 */
public class ControlTrace extends ControlInteractiveElement {
  private final InteractiveTrace trace;
  private boolean active = true;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "connected": trace.connected = toBoolean(value); break;
      case "maxpoints": trace.maxPoints = toInt(value); break;
      case "skippoints": trace.skipPoints = toInt(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "active": active = toBoolean(value); break;
      default: super.setValue(property, value);
    }
  }

  protected void updated() {
    if (active) {
      trace.addPoint(trace.x, trace.y, trace.z);
    }
  }

  public void reset() {
    trace.clear();
  }
}

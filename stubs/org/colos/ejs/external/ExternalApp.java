// Part of the project's small replacement of the simulation library (stubs/).
package org.colos.ejs.external;

/**
 * An external application a model may be connected to. No model of this project connects one, so
 * {@link #NONE} is the instance every model holds.
 */
public interface ExternalApp {

  /** The instance that stands for "no external application connected": it does nothing. */
  ExternalApp NONE = new ExternalApp() {
    public void resetIC() {
    }
  };

  /** Sends the model's initial conditions to the external application again. */
  void resetIC();
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A simulation's view: named elements bound to the model's variables. The views of this project
 * extend EjsControl, which implements every method here but the two read methods.
 */
public interface View {

  /** Copies every view variable back into the model. */
  void read();

  /** Copies one view variable back into the model. */
  void read(String variable);

  /** Pushes the model's values into the view and refreshes every element. */
  void update();

  /** Clears what the view has collected, such as traces. */
  void reset();

  /** Prepares the view's variables before the elements are created. */
  void initialize();

  ControlElement getElement(String name);
}

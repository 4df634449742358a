// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control;

/**
 * The value of one view variable: a boxed number or boolean, a String or an array, kept as the
 * object it was set with.
 */
public class Value {
  /**
   * The library's Value is abstract, with typed subclasses and getters; this one class holds any
   * object.
   */
  private volatile Object object;

  public Value(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }
}

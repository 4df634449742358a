// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A set of particles. */
public class ControlParticleSet extends ControlElementSet {

  public ControlParticleSet() {
    super(InteractiveParticle::new);
  }

  protected boolean setElement(InteractiveElement element, String property, Object value) {
    return ControlParticle.setParticle(element, property, value);
  }
}

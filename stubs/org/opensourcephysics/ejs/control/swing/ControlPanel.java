// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

/** A panel that holds other elements. */
public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Component getComponent() {
    return panel;
  }

  public Container getContainer() {
    return panel;
  }
}

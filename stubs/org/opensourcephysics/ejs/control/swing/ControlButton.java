// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JButton;

/** A button: text, and the action run on a click. */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> userAction("action"));
  }

  public Component getComponent() {
    return button;
  }

  public void setValue(String property, Object value) {
    if ("text".equals(property)) {
      button.setText(value.toString());
    } else {
      super.setValue(property, value);
    }
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;

/** A button: text, and the action run on a click. */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new Insets(2, 6, 2, 6)); // narrow, so a row of buttons fits a small frame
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

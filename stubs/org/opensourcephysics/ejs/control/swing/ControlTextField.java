// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * A field showing a String variable. The text the user types, confirmed with Enter, is written to
 * the variable and the action runs.
 */
public class ControlTextField extends ControlSwingElement {
  private final JTextField field = new JTextField(12);
  private Object value = "";

  public ControlTextField() {
    field.addActionListener(e -> {
      value = field.getText();
      writeVariable("variable", value);
      userAction("action");
    });
  }

  public Component getComponent() {
    return field;
  }

  public void setValue(String property, Object value) {
    if ("variable".equals(property)) {
      // Only a new value replaces the text, so an update does not undo what the user is typing.
      if (!value.equals(this.value)) {
        this.value = value;
        field.setText(value.toString());
      }
    } else {
      super.setValue(property, value);
    }
  }
}

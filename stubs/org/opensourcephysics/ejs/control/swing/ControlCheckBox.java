// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

/**
 * A check box over a boolean variable, of the model or of the view alone: text, variable,
 * selected (the state it starts in, written to the variable) and the action run on a click. A
 * user's click writes the variable, so the elements bound to it follow, then runs the action.
 */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(e -> {
      writeVariable("variable", Boolean.valueOf(checkBox.isSelected()));
      userAction("action");
    });
  }

  public Component getComponent() {
    return checkBox;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "text": checkBox.setText(value.toString()); break;
      case "variable": checkBox.setSelected(toBoolean(value)); break;
      case "selected":
        checkBox.setSelected(toBoolean(value));
        writeVariable("variable", Boolean.valueOf(checkBox.isSelected()));
        break;
      default: super.setValue(property, value);
    }
  }

  /** A variable of the view alone starts with this box's state. */
  protected void variableUnset(String property, String variable) {
    if ("variable".equals(property)) {
      writeVariable(property, Boolean.valueOf(checkBox.isSelected()));
    }
  }
}

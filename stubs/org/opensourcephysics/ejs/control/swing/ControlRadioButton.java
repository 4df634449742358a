// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A radio button over a boolean variable. The radio buttons of one parent form a group: a user's
 * choice writes true to the chosen button's variable and false to each other button's variable,
 * then runs the action. When the model's value selects a button, the others of its group are
 * cleared, their variables too (in the table only, no listener runs).
 */
public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(e -> chosen());
  }

  public Component getComponent() {
    return button;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "text": button.setText(value.toString()); break;
      case "mnemonic":
        if (value.toString().length() > 0) {
          button.setMnemonic(value.toString().charAt(0));
        }
        break;
      case "selected":
        select(toBoolean(value));
        if (toBoolean(value)) {
          writeVariable("variable", Boolean.TRUE);
        }
        break;
      case "variable": select(toBoolean(value)); break;
      default: super.setValue(property, value);
    }
  }

  /** The other radio buttons with the same parent. */
  private List<ControlRadioButton> group() {
    List<ControlRadioButton> group = new ArrayList<ControlRadioButton>();
    if (getParent() == null) {
      return group;
    }
    for (ControlElement element : control.getElements()) {
      if (element instanceof ControlRadioButton && element != this && element.getParent() == getParent()) {
        group.add((ControlRadioButton) element);
      }
    }
    return group;
  }

  /** Shows the value; a newly selected button clears the others of the group. */
  private void select(boolean selected) {
    boolean newly = selected && !button.isSelected();
    button.setSelected(selected);
    if (newly) {
      for (ControlRadioButton other : group()) {
        other.button.setSelected(false);
        String variable = other.getBinding("variable");
        if (variable != null) {
          control.setValue(variable, false);
        }
      }
    }
  }

  /** A user clicked: a click on the chosen button keeps it chosen. */
  private void chosen() {
    button.setSelected(true);
    writeVariable("variable", Boolean.TRUE);
    for (ControlRadioButton other : group()) {
      other.button.setSelected(false);
      other.writeVariable("variable", Boolean.FALSE);
    }
    userAction("action");
  }
}

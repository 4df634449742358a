// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JComboBox;

/**
 * A list of options written "a;b;c"; the option a user chooses is written as text to the
 * variable, and the action runs.
 */
public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> combo = new JComboBox<String>();
  private boolean setting = false;

  public ControlComboBox() {
    combo.addActionListener(e -> {
      if (!setting && combo.getSelectedItem() != null) {
        writeVariable("variable", combo.getSelectedItem().toString());
        userAction("action");
      }
    });
  }

  public Component getComponent() {
    return combo;
  }

  public void setValue(String property, Object value) {
    setting = true;
    try {
      if ("options".equals(property)) {
        Object selected = combo.getSelectedItem();
        combo.removeAllItems();
        for (String option : value.toString().split(";")) {
          combo.addItem(option);
        }
        if (selected != null) {
          combo.setSelectedItem(selected);
        }
      } else if ("variable".equals(property)) {
        if (!value.equals(combo.getSelectedItem())) {
          combo.setSelectedItem(value.toString());
        }
      } else {
        super.setValue(property, value);
      }
    } finally {
      setting = false;
    }
  }
}

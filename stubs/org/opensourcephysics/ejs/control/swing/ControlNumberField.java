// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.JTextField;

/**
 * A field showing a number variable through a DecimalFormat pattern (text around the digits is
 * kept). A number the user types, confirmed with Enter, is written to the variable, as an int
 * when the variable holds one, and the action runs.
 */
public class ControlNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField(8);
  private DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
  private Object value = Double.valueOf(0);

  public ControlNumberField() {
    field.addActionListener(e -> entered());
  }

  public Component getComponent() {
    return field;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        if (!value.equals(this.value) || field.getText().isEmpty()) {
          this.value = value;
          show();
        }
        break;
      case "format":
        format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        show();
        break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "columns": field.setColumns(toInt(value)); break;
      default: super.setValue(property, value);
    }
  }

  private void show() {
    field.setText(format.format(toDouble(value)));
  }

  /** The typed text as a number, read with the format or as a plain number; null if neither. */
  Double parse(String text) {
    Number number = format.parse(text.trim(), new ParsePosition(0));
    if (number != null) {
      return Double.valueOf(number.doubleValue());
    }
    try {
      return Double.valueOf(text.trim());
    } catch (NumberFormatException exc) {
      return null;
    }
  }

  private void entered() {
    Double number = parse(field.getText());
    if (number == null) {
      show();
      return;
    }
    value = value instanceof Integer ? (Object) Integer.valueOf((int) Math.round(number)) : number;
    show();
    writeVariable("variable", value);
    userAction("action");
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JProgressBar;

/**
 * A bar that shows a number variable between minimum and maximum, with the value written on it
 * through a DecimalFormat pattern (text around the digits is kept).
 */
public class ControlBar extends ControlSwingElement {
  /** The bar counts in this many steps from minimum to maximum. */
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private DecimalFormat format = null;
  private double minimum = 0, maximum = 1, value = 0;

  public ControlBar() {
    bar.setStringPainted(true);
    show();
  }

  public Component getComponent() {
    return bar;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format":
        format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        break;
      default: super.setValue(property, value); return;
    }
    show();
  }

  private void show() {
    double fraction = maximum == minimum ? 0 : (value - minimum) / (maximum - minimum);
    bar.setValue((int) Math.round(Math.max(0, Math.min(1, fraction)) * STEPS));
    bar.setString(format == null ? String.valueOf(value) : format.format(value));
  }
}

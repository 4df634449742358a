// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over a double variable: its integer positions 0..steps map evenly onto [minimum,
 * maximum]. The value, through the format (a DecimalFormat pattern with text), titles its border.
 * Each change a user makes writes the variable and runs the dragaction; when the change ends (the
 * knob is released, a click or a key) the action runs. With closest, a release snaps the value to
 * the nearest of the ticks.
 */
public class ControlSlider extends ControlSwingElement {
  private static final int STEPS = 1000;

  private final JSlider slider = new JSlider(0, STEPS, 0);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0;
  private double maximum = 1;
  private double value = 0;
  private int ticks = 0;
  private boolean closest = false;
  private DecimalFormat format = null;
  private DecimalFormat ticksFormat = null;
  private boolean setting = false;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(e -> {
      if (!setting) {
        changed();
      }
    });
  }

  public Component getComponent() {
    return slider;
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = toDouble(value);
        show();
        break;
      case "value":
        this.value = toDouble(value);
        show();
        writeVariable("variable", Double.valueOf(this.value));
        break;
      case "minimum": minimum = toDouble(value); ticks(); break;
      case "maximum": maximum = toDouble(value); ticks(); break;
      case "format": format = toFormat(value); show(); break;
      case "ticks": ticks = toInt(value); ticks(); break;
      case "ticksFormat": ticksFormat = toFormat(value); ticks(); break;
      case "closest": closest = toBoolean(value); break;
      case "orientation":
        slider.setOrientation("vertical".equals(value.toString()) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
        break;
      default: super.setValue(property, value);
    }
  }

  /** The position of a value, clamped to the slider's range. */
  int toPosition(double x) {
    if (maximum == minimum) {
      return 0;
    }
    long position = Math.round((x - minimum) / (maximum - minimum) * slider.getMaximum());
    return (int) Math.max(0, Math.min(slider.getMaximum(), position));
  }

  /** The value at a position. */
  double toValue(int position) {
    return minimum + (maximum - minimum) * position / slider.getMaximum();
  }

  /** Puts the knob at the value and the value in the title, without writing the variable. */
  private void show() {
    setting = true;
    try {
      slider.setValue(toPosition(value));
    } finally {
      setting = false;
    }
    border.setTitle(format == null ? "" : format.format(value));
    slider.repaint();
  }

  /**
   * Sets the number of positions to a multiple of the tick intervals, so that each tick falls on
   * a position, and labels the ticks with ticksFormat.
   */
  private void ticks() {
    int intervals = Math.max(1, ticks - 1);
    setting = true;
    try {
      slider.setMaximum(intervals * (int) Math.ceil((double) STEPS / intervals));
    } finally {
      setting = false;
    }
    boolean paint = ticks > 1;
    slider.setMajorTickSpacing(paint ? slider.getMaximum() / intervals : 0);
    slider.setPaintTicks(paint);
    if (paint && ticksFormat != null) {
      Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
      for (int i = 0; i <= intervals; i++) {
        int position = i * slider.getMaximum() / intervals;
        labels.put(Integer.valueOf(position), new JLabel(ticksFormat.format(toValue(position))));
      }
      slider.setLabelTable(labels);
    }
    slider.setPaintLabels(paint && ticksFormat != null);
    show();
  }

  /** A user moved the knob or ended a move. */
  private void changed() {
    int position = slider.getValue();
    boolean adjusting = slider.getValueIsAdjusting();
    if (!adjusting && closest && ticks > 1) {
      int spacing = slider.getMajorTickSpacing();
      position = Math.round((float) position / spacing) * spacing;
    }
    if (position != toPosition(value)) {
      value = toValue(position);
      show();
      writeVariable("variable", Double.valueOf(value));
      userAction("dragaction");
    }
    if (!adjusting) {
      userAction("action");
    }
  }

  private static DecimalFormat toFormat(Object pattern) {
    return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
  }
}

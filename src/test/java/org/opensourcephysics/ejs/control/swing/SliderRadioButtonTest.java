package org.opensourcephysics.ejs.control.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.junit.Test;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

public class SliderRadioButtonTest {
  /** The target of the actions: it notes each call with the variable x at that time. */
  public static class Target {
    EjsControl control;
    final List<String> calls = new ArrayList<String>();

    public void drag() {
      calls.add("drag " + control.getDouble("x"));
    }

    public void release() {
      calls.add("release " + control.getDouble("x"));
    }

    public void chosen() {
      calls.add("chosen");
    }
  }

  private final Target target = new Target();
  private final List<String> reads = new ArrayList<String>();
  /**
   * Every value the view writes back to the model passes through read, so reads logs these writes
   * as "name=value" in order.
   */
  private final EjsControl control = new EjsControl(target, null, null) {
    public void read(String variable) {
      reads.add(variable + "=" + getString(variable));
    }
  };

  private void listen(String... variables) {
    // Target reads x through its control, so the control must be set before any action runs.
    target.control = control;
    for (String variable : variables) {
      control.addListener(variable, "apply(\"" + variable + "\")");
    }
  }

  /** Positions map evenly onto [minimum, maximum]; a drag runs dragaction, the release action. */
  @Test
  public void theSliderWritesTheValueAtItsPositionAndTheModelsValueDoesNotComeBack() {
    control.setValue("x", 0.5);
    control.setValue("top", 3.0);
    JSlider slider = (JSlider) control.addNamed(ControlSlider.class.getName(), "slider")
        .setProperty("variable", "x").setProperty("minimum", "-1").setProperty("maximum", "top")
        .setProperty("format", "x=0.0").setProperty("dragaction", "drag()")
        .setProperty("action", "release()").getObject();
    listen("x");
    int steps = slider.getMaximum();
    // 0.5 lies (0.5 + 1) / (3 + 1) = 3/8 of the way from -1 to 3.
    assertEquals(steps * 3 / 8, slider.getValue()); // 0.5 in [-1, 3]

    slider.setValueIsAdjusting(true);
    // steps/4 maps to -1 + 4/4 = 0.0, and steps/2 maps to 1.0; each of these moves is written and
    // runs dragaction.
    slider.setValue(steps / 4);
    slider.setValue(steps / 2);
    // Ending the adjustment runs the release action once, with x already at 1.0.
    slider.setValueIsAdjusting(false);
    assertEquals(1.0, control.getDouble("x"), 1e-12);
    assertEquals(List.of("x=0.0", "x=1.0"), reads);
    assertEquals(List.of("drag 0.0", "drag 1.0", "release 1.0"), target.calls);

    control.setValue("x", 2.0); // the model's value: shown, not written back
    control.setValue("top", 5.0);
    control.update();
    // 2.0 in [-1, 5] is (2 + 1) / 6 = 1/2 of the span, so the knob keeps its place at steps/2.
    assertEquals(steps / 2, slider.getValue());
    // The update writes nothing back and runs no action, so both logs keep their sizes.
    assertEquals(2, reads.size());
    assertEquals(3, target.calls.size());
  }

  /** With ticks and closest, a release moves the value to the nearest tick. */
  @Test
  public void aReleaseSnapsToTheClosestTick() {
    JSlider slider = (JSlider) control.addNamed(ControlSlider.class.getName(), "slider")
        .setProperty("variable", "x").setProperty("minimum", "0").setProperty("maximum", "0.2")
        .setProperty("ticks", "9").setProperty("ticksFormat", "0.##").setProperty("closest", "true")
        .getObject();
    // Nine ticks over [0, 0.2] are 0.025 apart; 30% is 0.06, whose nearest tick is 0.05.
    slider.setValue(slider.getMaximum() * 30 / 100);
    assertEquals(0.05, control.getDouble("x"), 1e-12);
    assertEquals(9, slider.getLabelTable().size());
  }

  /**
   * The radio buttons of a parent form a group: a choice writes true to its variable and false to
   * the others', each read by the model; a button the model selects clears the others.
   */
  @Test
  public void radioButtonsOfOneParentFormAGroup() {
    control.setValue("a", true);
    control.setValue("b", false);
    control.addNamed(ControlPanel.class.getName(), "panel");
    control.addNamed(ControlPanel.class.getName(), "other");
    JRadioButton a = (JRadioButton) radio("a", "panel").setProperty("selected", "true").getObject();
    JRadioButton b = (JRadioButton) radio("b", "panel").getObject();
    JRadioButton c = (JRadioButton) radio("c", "panel").setProperty("action", "chosen()").getObject();
    // d has another parent, so clicks in panel's group leave it selected.
    JRadioButton d = (JRadioButton) radio("d", "other").setProperty("selected", "true").getObject();
    listen("a", "b", "c");
    assertTrue(a.isSelected() && !b.isSelected() && !c.isSelected());

    c.doClick();
    c.doClick(); // a second click keeps it chosen
    assertTrue(c.isSelected() && !a.isSelected() && !b.isSelected() && d.isSelected());
    // The chosen button's variable is written first, then the others in the order they were added;
    // only the first three writes are checked.
    assertEquals(List.of("c=true", "a=false", "b=false"), reads.subList(0, 3));
    assertEquals(List.of("chosen", "chosen"), target.calls);

    control.setValue("a", true); // the model selects a
    control.update();
    assertTrue(a.isSelected() && !c.isSelected() && d.isSelected());
    // Selecting a from the model writes false to c's variable.
    assertFalse(control.getBoolean("c"));
  }

  private ControlElement radio(String variable, String parent) {
    return control.addNamed(ControlRadioButton.class.getName(), variable)
        .setProperty("parent", parent).setProperty("variable", variable);
  }
}

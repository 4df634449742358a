/*
 * Checks that EjsControl keeps number fields in step with the view's variables, both for a field
 * bound to a variable name and for one bound to an expression that calls a method of a target,
 * refreshed on each update. It also checks that an edit by the user runs a listener, which calls
 * read, only while setUpdateSimulation is true.
 */
package org.opensourcephysics.ejs.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class EjsControlTest {
  /** A view as the simulations write one: a model variable g pushed in and read back. */
  public static class TestView extends EjsControl {
    public double g = 1;
    /**
     * Records every name passed to read, in order, so a test can tell whether and how often a
     * listener ran.
     */
    final List<String> read = new ArrayList<String>();

    TestView() {
      // Built with no model and no parents; the first test registers the view itself as the target
      // "_view" so that an expression can call twice().
      super(null, null, null);
    }

    public void read(String name) {
      read.add(name);
      if ("g".equals(name)) {
        // Copies the edited value from the control back into the field g.
        g = getDouble("g");
      }
    }

    public void propagateValues() {
      // Pushes the field g into the control's variable g; the assertions after update show the
      // bound fields reading this value.
      setValue("g", g);
    }

    public double twice() {
      return 2 * g;
    }
  }

  @Test
  public void boundPropertiesFollowTheirVariableAndExpressionsAreReadAtEachUpdate() {
    TestView view = new TestView();
    view.addTarget("_view", view);
    view.update();
    JTextField byName = (JTextField) view.addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "g")
        .setProperty("variable", "g").setProperty("format", "0.0").getObject();
    JTextField byCall = (JTextField) view.addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "h")
        .setProperty("variable", "%_view.twice()%").setProperty("format", "0.0").getObject();
    assertEquals("1.0", byName.getText());
    view.g = 3;
    view.update();
    assertEquals("3.0", byName.getText());
    // The expression is evaluated again on update: g = 3 gives twice() = 6, shown as 6.0 in the
    // format 0.0.
    assertEquals("6.0", byCall.getText());
  }

  @Test
  public void aUsersEditReachesReadOnlyThroughTheListenersOnceUpdatesAreOn() {
    TestView view = new TestView();
    view.update();
    view.setUpdateSimulation(false);
    JTextField field = (JTextField) view.addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "field")
        .setProperty("variable", "g").getObject();
    view.addListener("g", "apply(\"g\")");
    field.setText("4");
    field.postActionEvent();
    // With updates off, the edit to 4 did not reach read.
    assertTrue(view.read.isEmpty());
    view.setUpdateSimulation(true);
    field.setText("5");
    field.postActionEvent();
    // After updates are on, one edit runs the listener once, and read sets g to the typed 5.
    assertEquals(List.of("g"), view.read);
    assertEquals(5, view.g, 0);
  }
}

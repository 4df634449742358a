package org.opensourcephysics.ejs.control.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.ejs.control.EjsControl;

public class CheckBoxDialogTest {
  /** The target of the check box's action: it notes the variable's value when the action runs. */
  public static class Target {
    EjsControl control;
    Boolean seen = null;

    public void clicked() {
      seen = Boolean.valueOf(control.getBoolean("show"));
    }
  }

  private final Target target = new Target();
  /**
   * The target receives the action "clicked()".
   */
  private final EjsControl control = new EjsControl(target, null, null);

  @After
  public void dispose() {
    // Both tests create an element named "dialog". It is disposed so that no window outlives its
    // test.
    control.getElement("dialog").dispose();
  }

  /** Built as the views build them: the box's variable is the dialog's visible. */
  @Test
  public void clickingTheBoxWritesItsVariableThenRunsTheActionAndTheDialogFollows() {
    // This is set before the elements are built, since the action reads through it.
    target.control = control;
    JCheckBox box = (JCheckBox) control.addNamed(ControlCheckBox.class.getName(), "box")
        .setProperty("variable", "show").setProperty("selected", "true")
        .setProperty("action", "clicked()").getObject();
    JDialog dialog = (JDialog) control.addNamed(ControlDialog.class.getName(), "dialog")
        .setProperty("visible", "show").getObject();
    assertTrue(control.getBoolean("show"));
    assertTrue(dialog.isVisible());

    box.doClick();
    // The action sees false, so the variable is written before the action runs.
    assertEquals(Boolean.FALSE, target.seen);
    assertFalse(control.getBoolean("show"));
    assertFalse(dialog.isVisible());
    // A refresh must not show the dialog again from stale state.
    control.update(); // the next refresh keeps it hidden
    assertFalse(dialog.isVisible());

    box.doClick();
    assertTrue(dialog.isVisible());
    // Closing the dialog by its window writes false back, and the box follows.
    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    assertFalse(control.getBoolean("show"));
    assertFalse(box.isSelected());
  }

  /** A box over a variable of the view alone, with no selected, gives it its own state, false. */
  @Test
  public void aViewOnlyVariableStartsWithTheBoxState() {
    JDialog dialog = (JDialog) control.addNamed(ControlDialog.class.getName(), "dialog")
        .setProperty("visible", "shown").getObject();
    control.addNamed(ControlCheckBox.class.getName(), "box").setProperty("variable", "shown");
    // With no selected property, a variable that exists only in the view takes the box's own
    // state, false.
    assertEquals(Boolean.FALSE, control.getValue("shown").getObject());
    control.update();
    assertFalse(dialog.isVisible());
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A second window, owned by the control's owner frame or by none: title, layout, size, location,
 * visible (often bound to a check box's variable, so the box shows and hides it). Closing it
 * writes false to the variable bound to visible.
 */
public class ControlDialog extends ControlContainer {
  private JDialog dialog = null;

  /** The dialog, made at first use, when the control and so its owner frame are known. */
  private JDialog dialog() {
    if (dialog != null) {
      return dialog;
    }
    dialog = new JDialog(control.getOwnerFrame());
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        writeVariable("visible", Boolean.FALSE);
      }
    });
    return dialog;
  }

  public Component getComponent() {
    return dialog();
  }

  public Container getContainer() {
    return dialog().getContentPane();
  }

  public void setValue(String property, Object value) {
    JDialog dialog = dialog();
    switch (property) {
      case "title": dialog.setTitle(value.toString()); break;
      case "waitForReset": break;
      case "size":
        int[] size = toPair(value);
        if (size != null) {
          dialog.setSize(size[0], size[1]);
        }
        break;
      case "location":
        int[] location = toPair(value);
        if (location != null) {
          dialog.setLocation(location[0], location[1]);
        }
        break;
      case "visible":
        if (dialog.isVisible() != toBoolean(value)) { // showing again would raise it each update
          dialog.setVisible(toBoolean(value));
        }
        break;
      default: super.setValue(property, value);
    }
  }

  public void dispose() {
    if (dialog != null) {
      dialog.dispose();
    }
  }
}

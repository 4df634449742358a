// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPFrame;

/**
 * A top-level window: title, layout, size, location, visible. Closing it runs onExit and, with
 * exit set and not in applet mode, ends the program. The window a host captures (the control's
 * replace name) is never shown on its own.
 */
public class ControlFrame extends ControlContainer {
  private final JFrame frame = new JFrame();
  private boolean exit = false;

  public ControlFrame() {
    frame.getContentPane().setLayout(new BorderLayout());
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        userAction("onExit");
        frame.dispose();
        if (exit && !OSPFrame.appletMode) {
          System.exit(0);
        }
      }
    });
  }

  public Component getComponent() {
    return frame;
  }

  public Container getContainer() {
    return frame.getContentPane();
  }

  public void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": break;
      case "size":
        int[] size = toPair(value);
        if (size != null) {
          frame.setSize(size[0], size[1]);
        }
        break;
      case "location":
        int[] location = toPair(value);
        if (location != null) {
          frame.setLocation(location[0], location[1]);
        }
        break;
      case "visible":
        boolean captured = getName().equals(control.getReplaceName());
        frame.setVisible(toBoolean(value) && !captured);
        break;
      default: super.setValue(property, value);
    }
  }

  public void dispose() {
    frame.dispose();
  }
}

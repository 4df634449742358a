// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * The base of the simulations' applets: it holds the model, simulation and view the applet
 * builds, and can embed one of the view's windows in the applet.
 */
public abstract class LauncherApplet extends JApplet {
  protected AbstractModel _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /** The code base given by the host, or null when the applet runs without a host. */
  public URL getCodeBase() {
    // Applet.getCodeBase throws NullPointerException when no AppletStub is set; this one returns
    // null instead.
    try {
      return super.getCodeBase();
    } catch (NullPointerException noStub) {
      return null;
    }
  }

  /** The frame that holds the applet, or null. */
  protected Frame getParentFrame() {
    for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof Frame) {
        return (Frame) parent;
      }
    }
    return null;
  }

  /**
   * Moves the content of the view's top-level window windowName into the applet, hides that
   * window and returns the moved content, or null when there is no such window.
   */
  protected Component captureWindow(View view, String windowName) {
    ControlElement element = ((EjsControl) view).getElement(windowName);
    if (element == null || !(element.getObject() instanceof Window)) {
      return null;
    }
    Window window = (Window) element.getObject();
    Container content = window instanceof JFrame ? ((JFrame) window).getContentPane()
        : window instanceof JDialog ? ((JDialog) window).getContentPane() : window;
    window.setVisible(false);
    if (window instanceof JFrame) {
      ((JFrame) window).setContentPane(new javax.swing.JPanel());
    }
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    return content;
  }

  public abstract Component _getMainComponent();

  public abstract void _reset();

  public abstract void _initialize();
}

/*
 * Runs the gas model as an applet: init builds a Gas2D_e tied to this applet and its code base,
 * and when a parent frame is available it captures the view window named "frame" as the main
 * component; reset, initialize and stop pass on to the model.
 */
package _users.murcia.fem.Demo.gas2D_e;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

public class Gas2D_eApplet extends LauncherApplet {
  private Component mainComponent = null;

  static { 
    OSPFrame.appletMode = true;
  }

  /**
   * Initializes the applet
   */
  public void init () {
    super.init ();
    // In the other branch mainComponent stays null, and that null is what setParentComponent
    // receives.
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model = new Gas2D_e ("frame", getParentFrame(), getCodeBase(), this, (String[]) null, true);
      _simulation = _model.getSimulation ();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(), "frame");
    }
    else {
      _model = new Gas2D_e (null, null, getCodeBase(), this, (String[]) null, true);
      _simulation = _model.getSimulation ();
      _view = _model.getView();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  /**
   * Gets top display component
   */
  public Component _getMainComponent () {return mainComponent;}

  /**
   * Resets the application
   */
  public void _reset () {
     ((Gas2D_e) _model)._reset ();}

  /**
   * Initializes the application
   */
  public void _initialize () {
     ((Gas2D_e) _model)._initialize ();}

  /**
   * Stops the application and exits
   */
  public void stop () {
     ((Gas2D_e) _model)._onExit ();}

}

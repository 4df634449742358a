/*
 * Runs the throwing-ball model as an applet. init builds the model with autoplay requested and
 * hands its simulation and view to the launcher base class. The reset, initialize and stop calls
 * are forwarded to the model.
 */
package _users.murcia.fem.Demo.throwingABall;

import org.opensourcephysics.ejs.LauncherApplet;

public class ThrowingABallApplet extends LauncherApplet {

  static {
    // Set in the static initializer, so it is already in effect when init builds the model and its
    // frames.
    org.opensourcephysics.display.OSPFrame.appletMode = true;
  }

/** Main initialization is delayed until the Applet has been added to
    * a Container (JFrame).
    */
  private java.awt.Component mainComponent = null;
  public void init () {
    super.init ();
    // Only with a parent Frame is the view window named "Frame" captured; otherwise mainComponent
    // stays null and null is passed on as the parent component.
    if ( (getParentFrame () != null) && (getParentFrame () instanceof java.awt.Frame)) {
      _model = new ThrowingABall ("Frame", getParentFrame (), getCodeBase (), this, (String[]) null, true);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      mainComponent = captureWindow (_model.getView () , "Frame");
    } else {
      _model = new ThrowingABall (null, null, getCodeBase (), this, (String[]) null, true);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((ThrowingABall) _model)._reset ();
  }

  public void _initialize () {
    ((ThrowingABall) _model)._initialize ();
  }

  /**
   * Stopping the applet ends the model through _onExit, the same call the view's Frame makes on
   * exit.
   */
  public void stop () {
    ((ThrowingABall) _model)._onExit ();
  }

}

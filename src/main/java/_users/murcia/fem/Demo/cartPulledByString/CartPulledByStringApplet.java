package _users.murcia.fem.Demo.cartPulledByString;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

public class CartPulledByStringApplet extends LauncherApplet {

  static {
    // Set once, when the class loads, before any frame is created.
    OSPFrame.appletMode = true;
  }

  private java.awt.Component mainComponent = null;

  /**
   * Initializes the Applet params, creates the model and view.
   */
  public void init() {
    super.init();
    // When a parent frame exists, the view's "Frame" window is captured and embedded in the
    // applet. Otherwise, mainComponent stays null.
    if((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new CartPulledByString("Frame", getParentFrame(), getCodeBase(), this, (String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new CartPulledByString(null, null, getCodeBase(), this, (String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // This may receive null when no window was captured.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component if a encapsulated window is used.
   * It returns null otherwise.
   *
   * @return java.awt.Component
   */
  public java.awt.Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the applet.
   */
  public void _reset() {
    ((CartPulledByString) _model)._reset();
  }

  /**
   * Initializes the applet.
   */
  public void _initialize() {
    ((CartPulledByString) _model)._initialize();
  }

  /**
   * Stops the applet.
   */
  public void stop() {
    ((CartPulledByString) _model)._onExit();
  }
}

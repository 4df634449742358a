package _users.murcia.fem.Demo.brownianMotion;

import org.opensourcephysics.display.OSPFrame;

public class BrownianMotionApplet extends org.opensourcephysics.ejs.LauncherApplet {
/**
 * The main component of the model
 */

  private java.awt.Component mainComponent = null;

  static { OSPFrame.appletMode = true; }

/**
 * Initializes the applet
 */
  public void init() {
    // The parent frame is only known after super.init(), so this must run before choosing how to
    // open the model.
    super.init();
    if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      // Inside a browser frame the model's "Frame" window is captured into the applet;
      // mainComponent stays null in the other branch.
      _model = new BrownianMotion("Frame",getParentFrame(),getCodeBase(),this,(String[]) null,true); // Open it as applet but inside a Frame
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame"); // name of one of the frames in your program
    }
    else {
      _model = new BrownianMotion(null,null,getCodeBase(),this,(String[]) null,true); // open it normally
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
			// Runs for both branches, so the simulation may receive a null parent component when
			// no frame was captured.
			_simulation.setParentComponent(mainComponent);
			_simulation.initEmersion();
  }

/**
 * Returns the main component of the model
 * @return the captured main component, or null if none was captured
 */
  public java.awt.Component _getMainComponent() { return mainComponent; }

/**
 * Resets the application
 */
  public void _reset() { ((BrownianMotion) _model)._reset(); }

/**
 * Initializes the application
 */
  public void _initialize() { ((BrownianMotion) _model)._initialize(); }

/**
 * Stops the application
 */
  public void stop() { ((BrownianMotion) _model)._onExit(); }

}

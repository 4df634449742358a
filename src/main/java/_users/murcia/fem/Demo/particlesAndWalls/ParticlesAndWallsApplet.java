package _users.murcia.fem.Demo.particlesAndWalls;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * ParticlesAndWallsApplet is an applet wrapper for the ParticlesAndWalls simulation
 */

public class ParticlesAndWallsApplet extends LauncherApplet {

  private java.awt.Component mainComponent = null;

  static {
    // Runs once when the class loads, before any simulation window is created.
    OSPFrame.appletMode = true;
  }

  /**
   * Initializes the applet
   */
  public void init() {
    super.init();
		// Without a Frame parent the model gets no main-frame name and mainComponent stays null,
		// so the simulation's parent component and _getMainComponent() are null.
		if ((getParentFrame() == null) || !(getParentFrame() instanceof java.awt.Frame)) { // no parent frame
			_model = new ParticlesAndWalls(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
	    _view = _model.getView();
		}
		else { // inside a parent frame
			_model = new ParticlesAndWalls("mainFrame",getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
	    _view = _model.getView();
	    // Keep track of the main window
	    mainComponent = captureWindow(_model.getView(),"mainFrame");
		}
    // Runs in both branches.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Returns the main component of the simulation.
   */
  public java.awt.Component _getMainComponent() { return mainComponent; }

	/**
	 * Resets the model
	 */
	public void _reset() {
		((ParticlesAndWalls)_model)._reset();
	}
	/**
	 * Initializes the model
	 */
	public void _initialize() {
		((ParticlesAndWalls)_model)._initialize();
	}
  
  /**
   * Finishes the simulation.
   */
  public void stop() {
    ((ParticlesAndWalls)_model)._onExit();
  }


}

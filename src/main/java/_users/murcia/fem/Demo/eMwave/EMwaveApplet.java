package _users.murcia.fem.Demo.eMwave;

/**
 * This HTML applet embeds an easy java simulation in a web page
 */
public class EMwaveApplet extends org.opensourcephysics.ejs.LauncherApplet {
  private java.awt.Component mainComponent = null;

/**
 * Switches OSP frames to applet mode
 */
static {
	 // Set in a static block so it takes effect before any OSP frame is created.
	 org.opensourcephysics.display.OSPFrame.appletMode = true; }

/**
 * Initializes the applet
 */
public void init () {
	super.init();
	// With a parent frame, the view's "frame" window is captured into the applet; otherwise
	// mainComponent stays null and is passed on as null.
	if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
	_model = new EMwave("frame",getParentFrame(),getCodeBase(),this,(String[]) null,true);
	_simulation = _model.getSimulation(); _view = _model.getView();
	mainComponent = captureWindow(_model.getView(),"frame");
	} else {
	_model = new EMwave(null,null,getCodeBase(),this,(String[]) null,true);
	_simulation = _model.getSimulation(); _view = _model.getView();
	}
	_simulation.setParentComponent(mainComponent);
	_simulation.initEmersion();
}

/**
 * Gets the _mainComponent attribute of the EMwaveApplet object
 *
 * @return   The _mainComponent value
 */
public java.awt.Component _getMainComponent () { return mainComponent;}

public void _reset () { ((EMwave) _model)._reset();}

public void _initialize () { ((EMwave) _model)._initialize();}

public void stop() {((EMwave) _model)._onExit();}
} /* end of class EMwaveApplet */

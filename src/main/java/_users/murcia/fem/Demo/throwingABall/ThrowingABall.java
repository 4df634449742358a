package _users.murcia.fem.Demo.throwingABall;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Projectile model: the ball starts at (0, 1.5) with speed and angle (in degrees) as inputs;
 * gravity g acts along negative y.
 */
public class ThrowingABall extends org.opensourcephysics.ejs.AbstractModel {

// Properties
  public double g = 9.8;
  public double speed = 8;
  public double angle = 20;
  public double dt = 0.1;
  public double x = 0;
  public double y = 1.5;
  public double vx;
  public double vy;
  public boolean connect;

// Simulation elements
  public ThrowingABallSimulation _simulation = null;

// Views
  public ThrowingABallView _view = null;

// Model Reference
  public ThrowingABall _model = this;

  static {
    org.opensourcephysics.tools.ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/throwingABall/files");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/throwingABall/files/_users/murcia/fem/Demo");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath ("_users/murcia/fem/Demo");
    org.opensourcephysics.ejs.Simulation.setPathToLibrary ("../../../../../../");
  }

/** Return the name of the ejs model */
  public static String _getEjsModel () {
    return "_users/murcia/fem/Demo/ThrowingABall.xml";
  }

/** Get the necessary files for the model to work */
  public static java.util.ArrayList _getEjsResources () {
    java.util.ArrayList resources = new java.util.ArrayList ();
    resources.add ("_users/murcia/fem/Demo/images/Throw.gif");
    resources.add ("_users/murcia/fem/Demo/images/Pitcher.gif");
    return resources;
  }

/** Main method */
  public static void main (String[] args) {
    new ThrowingABall (args);
  }

/** Constructor of the Model  */
  public ThrowingABall () {
    this (null, null, null, null, null, false);
  }

/** Constructor of the Model  */
  public ThrowingABall (String[] args) {
    this (null, null, null, null, args, true);
  }

/** Constructor of the Model  */
  public ThrowingABall (String _name,
                                      java.awt.Frame _simulationFrame,
                                      java.net.URL _simulationCodebase,
                                      LauncherApplet _applet,
                                      String[] _arguments, boolean autoplayFirst) {
    super ();
    __theArguments = _arguments;
    __theApplet = _applet;
    java.text.NumberFormat _format =java.text.NumberFormat.getInstance ();
    if (_format instanceof java.text.DecimalFormat) {((java.text.DecimalFormat) _format).getDecimalFormatSymbols ().setDecimalSeparator ('.');
    };
    _simulation = new ThrowingABallSimulation (this, _name, _simulationFrame, _simulationCodebase, autoplayFirst);
    // The simulation constructor has already stored the view in _view; this reads the same view
    // back through the simulation.
    _view = (ThrowingABallView) _simulation.getView ();
    // Now process the arguments, if any
    _simulation.processArguments (_arguments);
  }

/** To get a reference to the view */
  public org.opensourcephysics.ejs.View getView () {
    return _view;
  }

/** To get a reference to the simulation */
  public org.opensourcephysics.ejs.Simulation getSimulation () {
    return _simulation;
  }

/** To reset all solvers */
  public  void _resetSolvers () {
    _external.resetIC();
  }

/** translate initialization command */
  public String _externalInitCommand (String command) {
    StringBuffer varList = new StringBuffer ();
    return varList.toString ();
  }

/** Create external synchronized  values */
  public synchronized  void _externalSetValues (boolean navigation, ExternalApp _external) {
  }

/** Get external synchronized  values */
  public synchronized  void _externalGetValues (boolean navigation, ExternalApp _external) {
  }

/** Set the initial conditions */
  public  void _initialization1 () {
    // Only the launch point and the trace flag are restored here, so edited speed, angle, g and dt
    // carry into the next throw.
    x = 0;
    y = 1.5;
    connect = false;
    // Degrees to radians. With the defaults, 20° gives theta ≈ 0.349, so vx ≈ 8·0.940 ≈ 7.52 and
    // vy ≈ 8·0.342 ≈ 2.74.
    double theta = angle * Math.PI / 180;
    vx = speed * Math.cos (theta);
    vy = speed * Math.sin (theta);
  }

/** Advances the ball one time step and pauses when it reaches the ground */
  public  void _evolution1 () {
    // With the defaults, y is still 0.553 after 8 steps and -0.006 after 9 steps (t = 0.9). That
    // is where the run pauses, at x ≈ 6.77.
    x += vx * dt;
    // This is exact for constant gravity, so points match the analytic parabola at each step. It
    // must run before the vy update below because it needs the start-of-step vy.
    y += vy * dt - 0.5 * g * dt * dt;
    vy -= g * dt;
    // Initialization clears this flag, so the trace starts joining points only after the first
    // step.
    connect = true;
    // y is not clamped, so the last drawn point can lie slightly below ground, as in the -0.006
    // example.
    if (y <= 0) {_pause ();
    }
  }

/** Methods for actions */
  public  void _method_for_Angle_action () {
    // vx and vy are derived from angle only in _initialization1, so a new angle has no effect on
    // the flight until initialization runs.
    _initialize ();
  }

  public  void _method_for_Play_action () {
    _play ();
  }

  public  void _method_for_Pause_action () {
    _pause ();
  }

  public  void _method_for_Step_action () {
    _step ();
  }

  public  void _method_for_Reset_action () {
    _reset ();
  }

/** Reset */
  public synchronized  void reset () {
    // These values mirror the field initializers, so change both together. vx, vy and connect are
    // left out because _initialization1 derives them.
    g = 9.8;
    speed = 8.0;
    angle = 20.0;
    dt = 0.10;
    x = 0.0;
    y = 1.5;
  }

/** Initialize */
  public synchronized  void initialize () {
    // Initial conditions are set first, then the external application is reset.
    _initialization1 ();
    _resetSolvers ();
  }

/** Execute one step in the evolution */
  public synchronized  void step () {
    _evolution1 ();
  }

/** Called after step */
  public synchronized  void update () {
  }

/** Free memory (on exit) */
  public  void _freeMemory () {
    System.gc ();
  }

}// End of class ThrowingABall

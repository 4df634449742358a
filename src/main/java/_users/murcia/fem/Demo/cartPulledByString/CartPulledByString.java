package _users.murcia.fem.Demo.cartPulledByString;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

public class CartPulledByString extends AbstractModel {
  public CartPulledByStringSimulation _simulation = null;
  public CartPulledByStringView _view = null;
  public CartPulledByString _model = this;

  static {
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo/cartPulledByString/files");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo/cartPulledByString/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
    //-- Set the paths relative to the location of Library
    Simulation.setPathToLibrary("../../../../../../");
  }

  /**
   * Returns the name of the model.
   *
   * @return String
   */
  static public String _getEjsModel() {
    return "_users/murcia/fem/Demo/CartPulledByString.xml";
  }

  /**
   * Returns the list of additional resources.
   *
   * @return ArrayList
   */
  static public java.util.ArrayList _getEjsResources() {
    java.util.ArrayList resources = new java.util.ArrayList();
    resources.add("_users/murcia/fem/Demo/images/CartForces.gif");
    return resources;
  }

  /**
   * It creates a version of this class that can be run from the command line.
   *
   * @param args String[]
   */
  public static void main(final String[] args) {
    new CartPulledByString(args);
  }

  /**
   * Constructs a default but functional instance of this model.
   */
  public CartPulledByString() {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructs an application instance controlled by this model.
   *
   * @param args String[]
   */
  public CartPulledByString(final String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * Constructs an instance controlled by this model.
   *
   * @param windowName String
   * @param parentFrame Frame
   * @param codebase URL
   * @param applet LauncherApplet
   * @param arguments String[]
   * @param autoplayFirst boolean
   */
  public CartPulledByString(final String windowName, final Frame parentFrame, final URL codebase,
                 final LauncherApplet applet, final String[] arguments, final boolean autoplayFirst) {
    __theArguments = arguments;
    __theApplet = applet;
    //-- Set the decimal separator to a period
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if(format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat)format).getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    //-- Create the simulation
    _simulation = new CartPulledByStringSimulation(this, windowName, parentFrame, codebase, autoplayFirst);
    // The simulation constructor has already created the view, so it can be fetched right away.
    _view = (CartPulledByStringView) _simulation.getView();
    // Arguments are applied only after the simulation and view exist.
    _simulation.processArguments(arguments);
  }

  /**
   * Gets the view.
   *
   * @return View
   */
  public org.opensourcephysics.ejs.View getView() {
    return _view;
  }

  /**
   * Gets the simulation.
   *
   * @return Simulation
   */
  public org.opensourcephysics.ejs.Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Resets the ODE objects.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    // Both the ODE solver and the external application restart from the current variables.
    _external.resetIC();
  }

  /**
   * Returns the output of the external initialization command, which is always empty.
   * @param command String
   * @return String
   */
  public String _externalInitCommand (final String command) {
    final StringBuffer output = new StringBuffer();
    return output.toString();
  }

  /**
   * Reports the change of value of an ExternalApp class.
   * Effectively, it does nothing.
   * @param commandInBackground boolean
   * @param _theApp ExternalApp
   */
  synchronized public void _externalSetValues(final boolean commandInBackground, ExternalApp _theApp) {
  }

  /**
   * Retrieves the values from an ExternalApp class.
   * Effectively, it does nothing.
   * @param commandInBackground boolean
   * @param _theApp ExternalApp
   */
  synchronized public void _externalGetValues(final boolean commandInBackground, ExternalApp _theApp) {
  }

  // ------------------------
  // Variables
  // ------------------------

  public double m1 = 1.0;
  public double cartWidth = 2.0;
  public double wheelRadius = 0.35;
  public double wheelAngle = 0.0;
  public double m2 = 0.3;
  public double ms = 0.1;
  public double L = 10;
  public double mp = 0.5;
  public double pulleyRadius = 0.5;
  public double fr = 0.3;
  /**
   * Inertia of a uniform disc, m·r²/2. With the defaults, 0.5·0.25/2 = 0.0625.
   */
  public double pulleyInertia = mp*pulleyRadius*pulleyRadius/2.0;
  public double pulleyAngle = 0.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double g = 9.8;
  /**
   * Total effective inertia: both masses, the string, and the pulley's inertia divided by its
   * radius squared. With the defaults, 1 + 0.3 + 0.0625/0.25 + 0.1 = 1.65. This value is computed
   * once from the other fields and is not refreshed if they change later, except in reset().
   */
  public double TM = m1 + m2 + (pulleyInertia)/(pulleyRadius*pulleyRadius) + ms;
  public double x = 0.0;
  public double y = 1.1*L;
  public double v = 0.0;

/** ODE interface for the evolution element */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _x;
    private double _v;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    /**
     * Initializes the arrays for the ODE.
     */
    private void initArrays() {
      __state = new double[3];
    }

    /**
     * Resets the solver
     */
    void resetSolver() {
      int i = 0;
      __state[i++] = x;
      __state[i++] = v;
      __state[i++] = t;

      // The solver is reset with the same physics
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * Integration step for the ODE element using the current solver.
     */
    void step() {
      // Keeps the solver's step in step with dt, which may be changed at run time.
      if(dt != __solver.getStepSize()) {
        __solver.setStepSize(dt);
      }
      int i = 0;
      // Copies the model fields into the solver state before each step. Edits such as a drag then
      // take effect without a reset.
      __state[i++] = x;
      __state[i++] = v;
      __state[i++] = t;
      __solver.step();
      i = 0;
      // Writes the integrated state back into the model fields in the same order: x, v, t.
      x = __state[i++];
      v = __state[i++];
      t = __state[i++];

    }

    /**
     * Returns the state of the ODE system.
     * @return double[]
     */
    public double[] getState() { return __state; }

    /**
     * Rate method needed for the ODE integration.
     *
     * @param state double[]
     * @param rate double[]
     */
    public void getRate(final double[] state, final double[] rate) {
      int i=0;
      _x = state[i++];
      _v = state[i++];
      _t = state[i++];
      i=0;
      rate[i++] = _ODE_evolution1_1(_x,_v,_t);
      rate[i++] = _ODE_evolution1_2(_x,_v,_t);
      // Time is part of the state, so its rate is always 1.
      rate[i++] = 1.0;
    }

    // methods that contain the actual rate equations that the user sets
    private double _ODE_evolution1_1(final double _x, final double _v, final double _t) {
return _v;
    }
    private double _ODE_evolution1_2(final double _x, final double _v, final double _t) {
// Acceleration of the cart, string and hanging mass together. The term in _x is the weight of the
// string that has already passed over the pulley, as a share of L. With the defaults, TM = 1.65,
// so the acceleration is 1.6 at x = 0 and grows by about 0.059 for each unit of x.
return (ms*g)/(TM*L)*_x + (m2*g-fr)/TM;
    }

  }

  private _ODE_evolution1 _ODEi_evolution1;

  // ------------------------
  // Internal Elements
  // ------------------------

  public void _evolution2() {
// Pauses once the cart's right edge would pass the point under the pulley. With the defaults, that
// is x > 10 − 1 = 9.
if (x>L-cartWidth/2.0) {
  _pause();
}   
  }

  public void _constraints1() {
// Rolling without slipping: the angle is the distance moved divided by the radius. The negative
// sign sets the direction of rotation.
pulleyAngle = -x/pulleyRadius;
wheelAngle = -x/wheelRadius;
  }

  // ------------------------
  // Methods
  // ------------------------

  public void moveTheCart() {

y = 1.1*L;
// Keeps a dragged cart within [0, L − cartWidth/2], the same limit that pauses the run.
if (x<0) {
x=0.0;
} else if (x > L - cartWidth/2.0) {
x = L - cartWidth/2.0;
}
// A dragged cart starts again from rest.
v = 0.0;
  }

  // ------------------------
  // User methods
  // ------------------------

  /**
   * Method Play action
   */
  public void _method_for_Play_action () {
_play();
  }

  /**
   * Method Pause action
   */
  public void _method_for_Pause_action () {
_pause();
  }

  /**
   * Method Step action
   */
  public void _method_for_Step_action () {
_step();
  }

  /**
   * Method Reset action
   */
  public void _method_for_Reset_action () {
_reset();
  }

  /**
   * Method DrawingPanel minimumX
   */
  public double _method_for_DrawingPanel_minimumX () {
return -0.1*L;
  }

  /**
   * Method DrawingPanel maximumX
   */
  public double _method_for_DrawingPanel_maximumX () {
return 1.2*L;
  }

  /**
   * Method DrawingPanel minimumY
   */
  public double _method_for_DrawingPanel_minimumY () {
return -0.1*L;
  }

  /**
   * Method DrawingPanel maximumY
   */
  public double _method_for_DrawingPanel_maximumY () {
return 1.2*L;
  }

  /**
   * Method Table x
   */
  public double _method_for_Table_x () {
return -0.1*L;
  }

  /**
   * Method Table y
   */
  public double _method_for_Table_y () {
return -0.1*L;
  }

  /**
   * Method Table sizex
   */
  public double _method_for_Table_sizex () {
return 1.1*L;
  }

  /**
   * Method Table sizey
   */
  public double _method_for_Table_sizey () {
return 1.1*L;
  }

  /**
   * Method Cart dragaction
   */
  public void _method_for_Cart_dragaction () {
moveTheCart();
  }

  /**
   * Method Wheel1 x
   */
  public double _method_for_Wheel1_x () {
return x-cartWidth/4.0;
  }

  /**
   * Method Wheel1 y
   */
  public double _method_for_Wheel1_y () {
return y-0.65;
  }

  /**
   * Method Wheel1 sizex
   */
  public double _method_for_Wheel1_sizex () {
return 2.0*wheelRadius;
  }

  /**
   * Method Wheel1 sizey
   */
  public double _method_for_Wheel1_sizey () {
return 2.0*wheelRadius;
  }

  /**
   * Method Wheel2 x
   */
  public double _method_for_Wheel2_x () {
return x+cartWidth/4.0;
  }

  /**
   * Method Wheel2 y
   */
  public double _method_for_Wheel2_y () {
return y-0.65;
  }

  /**
   * Method Wheel2 sizex
   */
  public double _method_for_Wheel2_sizex () {
return 2.0*wheelRadius;
  }

  /**
   * Method Wheel2 sizey
   */
  public double _method_for_Wheel2_sizey () {
return 2.0*wheelRadius;
  }

  /**
   * Method Mass x
   */
  public double _method_for_Mass_x () {
return 1.1*L;
  }

  /**
   * Method Mass y
   */
  public double _method_for_Mass_y () {
// The hanging mass falls by as much as the cart moves forward.
return L-x;
  }

  /**
   * Method Pulley x
   */
  public double _method_for_Pulley_x () {
return L+pulleyRadius;
  }

  /**
   * Method Pulley y
   */
  public double _method_for_Pulley_y () {
return L+pulleyRadius;
  }

  /**
   * Method Pulley sizex
   */
  public double _method_for_Pulley_sizex () {
return 2.0*pulleyRadius;
  }

  /**
   * Method Pulley sizey
   */
  public double _method_for_Pulley_sizey () {
return 2.0*pulleyRadius;
  }

  /**
   * Method HorString x
   */
  public double _method_for_HorString_x () {
return x+cartWidth/2.0;
  }

  /**
   * Method HorString sizex
   */
  public double _method_for_HorString_sizex () {
// The horizontal string shortens as the cart moves toward the pulley.
return L-x-0.05*L;
  }

  /**
   * Method VerString x
   */
  public double _method_for_VerString_x () {
return 1.1*L;
  }

  /**
   * Method VerString y
   */
  public double _method_for_VerString_y () {
return 1.05*L;
  }

  /**
   * Method VerString sizey
   */
  public double _method_for_VerString_sizey () {
// The height is negative, so the vertical string is drawn downward from 1.05·L, growing with x.
return -0.05*L-x;
  }

  // ------------------------
  // Methods
  // ------------------------

  /**
   * Resets the variables and creates a new ODE solver.
   */
  public synchronized void reset() {

    //-- Variables
    m1 = 1.0;
    cartWidth = 2.0;
    wheelRadius = 0.35;
    wheelAngle = 0.0;
    m2 = 0.3;
    ms = 0.1;
    L = 10;
    mp = 0.5;
    pulleyRadius = 0.5;
    fr = 0.3;
    // This must follow mp and pulleyRadius, because it is derived from them.
    pulleyInertia = mp*pulleyRadius*pulleyRadius/2.0;
    pulleyAngle = 0.0;
    t = 0.0;
    dt = 0.05;
    g = 9.8;
    // This must come after pulleyInertia and pulleyRadius are reassigned, or TM would be computed
    // from the old values.
    TM = m1 + m2 + (pulleyInertia)/(pulleyRadius*pulleyRadius) + ms;
    x = 0.0;
    // The cart's height depends on L, so this must follow the reassignment of L.
    y = 1.1*L;
    v = 0.0;

    // A new solver is built here, so it starts from the x, v and t just assigned above.
    _ODEi_evolution1 = new _ODE_evolution1();

  }

  /**
   * Resets the solvers.
   */
  public synchronized void initialize() {
    _resetSolvers();
  }

  /**
   * Implements an integration step.
   */
  public synchronized void step() {
    // The integration step runs first, so the end-of-travel check sees the new x.
    _ODEi_evolution1.step();
    _evolution2();
  }

  /**
   * Applies the constraints.
   */
  public synchronized void update() {
    _constraints1();
  }

  /**
   * Frees the memory used by the elements.
   */
  public void _freeMemory () {
    _ODEi_evolution1 = null;
    System.gc();
  }

}

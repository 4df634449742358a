/*
 * Simulates a planar double pendulum for the EJS framework, keeping its variables in public fields
 * that the view reads and writes. The fields are advanced in time with a fourth-order Runge–Kutta
 * solver. reset() restores the defaults and builds the solver. initialize() zeroes t and reloads
 * the solver from the fields. step() integrates one dt, and update() turns the angles into bob
 * positions, velocity arrows and phase-plot coordinates. Drags and slider moves come back through
 * setPendulum(), drag() and clear(), which rewrite the angles so that the next step starts from
 * them.
 */
package _users.murcia.fem.Demo.doublePendulum;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

//--------------------------------------------------------------------
// Class:   DoublePendulum
// Description:
//                This class is what EJS calls the ejsModel. It is the
//       bridge between EJS and the simulation, both in computing and
//       in graphics.
//       
//--------------------------------------------------------------------

public class DoublePendulum extends AbstractModel {
  
  /**
   * Both this field and _view are also assigned inside the DoublePendulumSimulation constructor,
   * before that constructor calls reset().
   */
  public DoublePendulumSimulation _simulation = null; /* access to Simulation */
  public DoublePendulumView     _view = null;       /* access to View */
  /**
   * A self-reference, so code written against a _model field reaches this instance.
   */
  public DoublePendulum         _model = this;      /* access to Model */


// --------------------------
// model initialization
// --------------------------

  
  static {
    // Adds the directories where ResourceLoader looks up images and description pages; this runs
    // once when the class loads, before any instance is built.
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/doublePendulum/files");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/doublePendulum/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo");
    // A relative path of six parent steps from this package back to the library root.
    Simulation.setPathToLibrary ("../../../../../../");
  }

  /**
   * Returns only the path of the EJS model description file associated with this simulation;
   * nothing is loaded here.
   */
  public static String _getEjsModel () { 
    return "_users/murcia/fem/Demo/DoublePendulum.xml"; 
  } 

  /**
   * Lists the resource files that must be packaged with the model, here a single image path; the
   * raw ArrayList gives callers Object elements.
   */
  public static ArrayList _getEjsResources () { 
    ArrayList ret_val = new ArrayList();
    ret_val.add ("_users/murcia/fem/Demo/images/DoublePendulum.gif");
    return ret_val;
  } 

  /**
   * Constructing the model is enough to start it, because the constructor creates the simulation
   * and view and then processes the arguments.
   */
  public static void main (String[] _args) { 
    new DoublePendulum(_args);
  } 

  /**
   * Embedding form: no view name, frame, codebase, applet or arguments, with autoplayFirst false.
   */
  public DoublePendulum() { 
    this( null, null, null, null, null, false ); 
  } 

  /**
   * Standalone form used by main: it passes the command-line arguments through, with autoplayFirst
   * true.
   */
  public DoublePendulum(String[] _args) { 
    this( null, null, null, null, _args, true ); 
  } 

  public DoublePendulum(String _vName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean autoplayFirst) { 
    super();
    // The arguments and applet are stored before the simulation is created, so they are already
    // set while that constructor runs.
    __theArguments = _args;
    __theApplet = _applet;
    // -- Dealing with the two possible decimal separators in some languages.
    NumberFormat _nf = NumberFormat.getInstance();
    // The cast is attempted only when the default NumberFormat really is a DecimalFormat; any
    // other implementation is left as it is.
    if (_nf instanceof DecimalFormat) {
      DecimalFormat _df = (DecimalFormat)_nf;
      DecimalFormatSymbols _dsf = _df.getDecimalFormatSymbols();
      _dsf.setDecimalSeparator('.');
    }
    // Order matters here: the simulation constructor stores itself and the new view on this model,
    // so _view can only be read after it returns.
    _simulation = new DoublePendulumSimulation(this, _vName, _frame, _codeBase, autoplayFirst);
    // The cast holds because DoublePendulumSimulation installs a DoublePendulumView as its view.
    _view = (DoublePendulumView)_simulation.getView();
    // Command-line arguments are applied last, once the simulation and view exist.
    _simulation.processArguments(_args);
  } 


  /* INTERFACE DEFINITIONS */
  public View getView() { 
    return this._view; 
  } 

  public Simulation getSimulation() { 
    return this._simulation; 
  } 

  /**
   * Reloads the RK4 state from the current field values, so any angles, angular velocities or t
   * changed since the last step become the new initial condition. It is called from initialize()
   * after t has been zeroed.
   */
  public void _resetSolvers() { 
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  } 


  /**
   * Initial command to define the external application 
   * @param _UserArgs   String provided by the user to pass commands 
   */
  public String _externalInitCommand(String _UserArgs) { 
    // No user arguments are used, so the command returned is always the empty string.
    StringBuffer ret_val = new StringBuffer(); 
    return ret_val.toString();
  } 

  /** 
   * Set all external variables 
   */
  public synchronized void _externalSetValues(boolean init, ExternalApp external) {
    if (init) { 
      /** 
       * Initialize values<br>
       * format for setValue : call to external.setValue (name, value);
       *   values are provided by the current state of the Ejs variables
       */
    } else { 
      /** 
       * update values<br>
       * format for setValue : call to external.setValue (name, value);
       *   values are provided by the current state of the Ejs variables
       */
    }
    return;
  } 

  /** 
   * Get all external variables 
   */
  public synchronized void _externalGetValues(boolean init, ExternalApp external) {
    if (init) { 
      /** 
       * Initialize values<br>
       * format for getValue : call to external.getValue (name) ; 
       *   value returned by the external modifies the value of an Ejs variable
       */
    } else { 
      /** 
       * update values<br>
       * format for getValue : call to external.getValue (name) ; 
       *   value returned by the external modifies the value of an Ejs variable
       */
    }
    return;
  } 



  /* VARIABLE DEFINITIONS */
  
  /** ///////////////////////////////// */
  /**       DefaultPar["xmin"]                 */
  /** ///////////////////////////////// */
  public double xmin                  = -10.;

  /** ///////////////////////////////// */
  /**       DefaultPar["xmax"]                 */
  /** ///////////////////////////////// */
  public double xmax                  = 10.;

  /** ///////////////////////////////// */
  /**       DefaultPar["ymin"]                 */
  /** ///////////////////////////////// */
  public double ymin                  = 0.;

  /** ///////////////////////////////// */
  /**       DefaultPar["ymax"]                 */
  /** ///////////////////////////////// */
  public double ymax                  = 20.;

  /** ///////////////////////////////// */
  /**       DefaultPar["t"]                    */
  /** ///////////////////////////////// */
  public double t                     = 0.;

  /** ///////////////////////////////// */
  /**       DefaultPar["dt"]                   */
  /** ///////////////////////////////// */
  public double dt                    = 0.05;

  /** ///////////////////////////////// */
  /**       DefaultPar["gravity"]              */
  /** ///////////////////////////////// */
  public double gravity               = 9.8;

  /** ///////////////////////////////// */
  /**       DefaultPar["size"]                 */
  /** ///////////////////////////////// */
  public double size                  = 0.5;

  /** ///////////////////////////////// */
  /**       DefaultPar["label"]                */
  /** ///////////////////////////////// */
  public String label                 = "play";

  /** ///////////////////////////////// */
  /**       DefaultPar["px"]                   */
  /** ///////////////////////////////// */
  public double px;

  /** ///////////////////////////////// */
  /**       DefaultPar["py"]                   */
  /** ///////////////////////////////// */
  public double py;

  /** ///////////////////////////////// */
  /**       DefaultPar["np"]                   */
  /** ///////////////////////////////// */
  public int np                       = 600;

  /** ///////////////////////////////// */
  /**       DefaultPar["dn"]                   */
  /** ///////////////////////////////// */
  public int dn                       = 5;

  /** ///////////////////////////////// */
  /**       DefaultPar["co"]                   */
  /** ///////////////////////////////// */
  public boolean co                   = true;

  /** ///////////////////////////////// */
  /**       DefaultPar["cc"]                   */
  /** ///////////////////////////////// */
  public boolean cc                   = false;

  /** ///////////////////////////////// */
  /**       DefaultPar["pxmin"]                */
  /** ///////////////////////////////// */
  public double pxmin                 = -1.5;

  /** ///////////////////////////////// */
  /**       DefaultPar["pxmax"]                */
  /** ///////////////////////////////// */
  public double pxmax                 = 1.5;

  /** ///////////////////////////////// */
  /**       DefaultPar["pymin"]                */
  /** ///////////////////////////////// */
  public double pymin                 = -1.5;

  /** ///////////////////////////////// */
  /**       DefaultPar["pymax"]                */
  /** ///////////////////////////////// */
  public double pymax                 = 1.5;

  /** ///////////////////////////////// */
  /**       DefaultPar["m1"]                   */
  /** ///////////////////////////////// */
  public double m1                    = 1.;

  /** ///////////////////////////////// */
  /**       DefaultPar["L1"]                   */
  /** ///////////////////////////////// */
  public double L1                    = 8.;

  /** ///////////////////////////////// */
  /**       DefaultPar["cta1"]                 */
  /** ///////////////////////////////// */
  public double cta1                  = 0.5235987755982988;

  /** ///////////////////////////////// */
  /**       DefaultPar["x1"]                   */
  /** ///////////////////////////////// */
  public double x1;

  /** ///////////////////////////////// */
  /**       DefaultPar["y1"]                   */
  /** ///////////////////////////////// */
  public double y1;

  /** ///////////////////////////////// */
  /**       DefaultPar["omega1"]               */
  /** ///////////////////////////////// */
  public double omega1                = 0;

  /** ///////////////////////////////// */
  /**       DefaultPar["cst1"]                 */
  /** ///////////////////////////////// */
  public double cst1                  = -this.gravity / L1;

  /** ///////////////////////////////// */
  /**       DefaultPar["size1"]                */
  /** ///////////////////////////////// */
  public double size1                 = size;

  /** ///////////////////////////////// */
  /**       DefaultPar["ya"]                   */
  /** ///////////////////////////////// */
  public double ya;

  /** ///////////////////////////////// */
  /**       DefaultPar["vx1"]                  */
  /** ///////////////////////////////// */
  public double vx1                   = 0.1;

  /** ///////////////////////////////// */
  /**       DefaultPar["vy1"]                  */
  /** ///////////////////////////////// */
  public double vy1                   = 0.1;

  /** ///////////////////////////////// */
  /**       DefaultPar["m2"]                   */
  /** ///////////////////////////////// */
  public double m2                    = 1.;

  /** ///////////////////////////////// */
  /**       DefaultPar["L2"]                   */
  /** ///////////////////////////////// */
  public double L2                    = 8.;

  /** ///////////////////////////////// */
  /**       DefaultPar["cta2"]                 */
  /** ///////////////////////////////// */
  public double cta2                  = 0.5235987755982988;

  /** ///////////////////////////////// */
  /**       DefaultPar["x2"]                   */
  /** ///////////////////////////////// */
  public double x2;

  /** ///////////////////////////////// */
  /**       DefaultPar["y2"]                   */
  /** ///////////////////////////////// */
  public double y2;

  /** ///////////////////////////////// */
  /**       DefaultPar["omega2"]               */
  /** ///////////////////////////////// */
  public double omega2                = 0;

  /** ///////////////////////////////// */
  /**       DefaultPar["cst12"]                */
  /** ///////////////////////////////// */
  public double cst12                 = (-this.m2 * gravity) / (m1 * L1);

  /** ///////////////////////////////// */
  /**       DefaultPar["cst2"]                 */
  /** ///////////////////////////////// */
  public double cst2                  = -this.gravity / L2;

  /** ///////////////////////////////// */
  /**       DefaultPar["size2"]                */
  /** ///////////////////////////////// */
  public double size2                 = size;

  /** ///////////////////////////////// */
  /**       DefaultPar["xb"]                   */
  /** ///////////////////////////////// */
  public double xb;

  /** ///////////////////////////////// */
  /**       DefaultPar["yb"]                   */
  /** ///////////////////////////////// */
  public double yb;

  /** ///////////////////////////////// */
  /**       DefaultPar["vx2"]                  */
  /** ///////////////////////////////// */
  public double vx2                   = 0.1;

  /** ///////////////////////////////// */
  /**       DefaultPar["vy2"]                  */
  /** ///////////////////////////////// */
  public double vy2                   = 0.1;

  

  /* EJS INTERNAL VARIABLE DEFINITIONS */
  private _ODE_evolution1 _ODEi_evolution1;

  

  /* METHODS */

  /* METHOD FOR SOLVER evolution1 */
  private class _ODE_evolution1 implements ODE {
    /**
     * A new RK4 is created on each resetSolver() call and bound to this ODE.
     */
    private RK4 __solver = null;
    /**
     * State vector handed to RK4 through getState(), with index 0 cta1, 1 cta2, 2 omega1, 3 omega2
     * and 4 t; step() reads the solver's result back from this same array.
     */
    private double[] __state = null;
    /**
     * Scratch copies unpacked in getRate from whichever stage state RK4 passes in; they are not
     * the model's current values.
     */
    private double _cta1;
    private double _cta2;
    private double _omega1;
    private double _omega2;
    private double _t;
    

    /**
     * The array must exist before resetSolver() fills it, hence this order.
     */
    _ODE_evolution1() {
      this.initArrays();
      this.resetSolver();
    }

    private void initArrays() {
      this.__state = new double[5];
    } // end of initArrays

    /**
     * Copies the model fields into the state in the fixed index order, then builds a fresh RK4
     * whose initialize(dt) takes the current dt as its step size.
     */
    void resetSolver() {
      int _pos = 0;
      // This index order defines the layout that getRate and step() depend on.
      this.__state[  _pos++] = DoublePendulum.this.cta1;
      this.__state[  _pos++] = DoublePendulum.this.cta2;
      this.__state[  _pos++] = DoublePendulum.this.omega1;
      this.__state[  _pos++] = DoublePendulum.this.omega2;
      this.__state[  _pos++] = DoublePendulum.this.t;
      this.__solver = new RK4(this);
      this.__solver.initialize(DoublePendulum.this.dt);
    } // end of resetSolver

    /**
     * Advances the model by one dt. The fields are copied into the state first, so edits made
     * between steps (drags, sliders, t reset) are integrated rather than overwritten. The result
     * is then copied back in the same order.
     */
    void step() {
      // Re-syncs the solver only when dt has changed since the last step.
      if (DoublePendulum.this.dt != this.__solver.getStepSize()) {
        this.__solver.setStepSize(DoublePendulum.this.dt);
      }
      int _pos = 0;
      this.__state[  _pos++] = DoublePendulum.this.cta1;
      this.__state[  _pos++] = DoublePendulum.this.cta2;
      this.__state[  _pos++] = DoublePendulum.this.omega1;
      this.__state[  _pos++] = DoublePendulum.this.omega2;
      this.__state[  _pos++] = DoublePendulum.this.t;
      // RK4 evaluates getRate four times on intermediate states and leaves the advanced values in
      // __state.
      this.__solver.step();
      // Read back in exactly the order written above; changing one order without the other would
      // swap variables.
      _pos = 0;
      DoublePendulum.this.cta1 = this.__state[_pos++];
      DoublePendulum.this.cta2 = this.__state[_pos++];
      DoublePendulum.this.omega1 = this.__state[_pos++];
      DoublePendulum.this.omega2 = this.__state[_pos++];
      DoublePendulum.this.t = this.__state[_pos++];
    } // end of step() method

    public double[] getState() {
      return this.__state;
    } // end of getState() method

    /**
     * Derivative of each state entry: each angle's rate is its omega, each omega's rate is the
     * acceleration from getA1/getA2, and t's rate is 1. Because t's rate is 1, t grows by exactly
     * the step size; with dt = 0.05 it goes 0, 0.05, 0.10 over successive steps.
     */
    public void getRate(double[] state, double[] rate) {
      int _pos = 0;
      this._cta1 = state[  _pos++];
      this._cta2 = state[  _pos++];
      this._omega1 = state[  _pos++];
      this._omega2 = state[  _pos++];
      this._t = state[  _pos++];
      _pos = 0;
      rate[  _pos++] = this._ODE_evolution1_1(this._cta1, this._cta2, this._omega1, this._omega2, this._t);
      rate[  _pos++] = this._ODE_evolution1_2(this._cta1, this._cta2, this._omega1, this._omega2, this._t);
      rate[  _pos++] = this._ODE_evolution1_3(this._cta1, this._cta2, this._omega1, this._omega2, this._t);
      rate[  _pos++] = this._ODE_evolution1_4(this._cta1, this._cta2, this._omega1, this._omega2, this._t);
      // The rate for t itself; without it the time variable would never advance.
      rate[  _pos++] = 1.;
    } // end of getRate method

    /**
     * The angle rates are just the current angular velocities; the time argument does not enter
     * any of these four rates.
     */
    private double _ODE_evolution1_1(double cta1, double cta2, double omega1, double omega2, double t) { 
      return  omega1;
    }
    private double _ODE_evolution1_2(double cta1, double cta2, double omega1, double omega2, double t) { 
      return  omega2;
    }
    /**
     * The accelerations come from the enclosing model, so each evaluation uses its current masses,
     * lengths and gravity.
     */
    private double _ODE_evolution1_3(double cta1, double cta2, double omega1, double omega2, double t) { 
      return  DoublePendulum.this.getA1(cta1, cta2, omega1, omega2);
    }
    private double _ODE_evolution1_4(double cta1, double cta2, double omega1, double omega2, double t) { 
      return  DoublePendulum.this.getA2(cta1, cta2, omega1, omega2);
    }
  } // end of _ODE_evolution1 


  /* CONTROLLED METHODS */
  public void _initialization1() { 
    // Only t is restarted; the angles and velocities keep their current values, so initializing
    // continues from the present pose.
    this.t  = 0.; 
  }

  /**
   * Derives drawing quantities from the angles, with the pivot at (0, ymax). x1, y1 place bob 1
   * relative to the pivot, x2, y2 place bob 2 relative to bob 1, and ya, xb, yb are absolute
   * coordinates. With cta1 = cta2 = 0, L1 = L2 = 8 and ymax = 20: y1 = -8, ya = 12, y2 = -8, yb =
   * 4, xb = 0.
   */
  public void _constraints1() { 
    this.x1  = this.L1 * Math.sin(this.cta1); 
    this.y1  = -this.L1 * Math.cos(this.cta1); 
    this.x2  = this.L2 * Math.sin(this.cta2); 
    this.y2  = -this.L2 * Math.cos(this.cta2); 
    this.ya  = this.ymax + this.y1; 
    this.xb  = this.x1 + this.x2; 
    this.yb  = this.ya + this.y2; 
    // co takes precedence over cc; when both are false the phase coordinates are omega1 and
    // omega2.
    if (this.co) { 
      this.px  = this.cta1; 
      this.py  = this.omega1; 
    } else if (this.cc) { 
      this.px  = this.cta1; 
      this.py  = this.cta2; 
    } else { 
      this.px  = this.omega1; 
      this.py  = this.omega2; 
    } 
    // Bob 1's velocity is omega1 times the arm turned a quarter turn, (-y1, x1), which equals
    // L1·omega1·(cos cta1, sin cta1). Bob 2 adds its own such term to bob 1's velocity. For
    // example, cta1 = 0, omega1 = 1 and L1 = 8 give vx1 = 8, vy1 = 0.
    this.vx1  = -this.y1 * this.omega1; 
    this.vy1  = this.x1 * this.omega1; 
    this.vx2  = this.vx1 - this.y2 * this.omega2; 
    this.vy2  = this.vy1 + this.x2 * this.omega2; 
  }

  /**
   * Angular acceleration of the upper arm from gravity, masses, angles and L1. The denominator m1
   * + m2 - m2·cos²(cta1 - cta2) is at least m1, so it stays positive for positive masses. With
   * cta1 = cta2 = θ and unit masses it reduces to -gravity·sin θ / L1.
   */
  public double getA1(double cta1, double cta2, double omega1, double omega2) { 
     
    return -(gravity * ((m1 + m2) * Math.sin(cta1) - m2 * Math.sin(cta2) * Math.cos(cta1 - cta2))) / (m1 + m2 - m2 * Math.cos(cta1 - cta2) * Math.cos(cta1 - cta2)) / L1;
  }

  /**
   * Angular acceleration of the lower arm. Its denominator m2·cos²(cta1 - cta2) - (m1 + m2) is at
   * most -m1, so it is negative for positive masses. At cta1 = cta2 = θ with unit masses the
   * numerator is gravity·2·(sin θ - sin θ) = 0, so the lower arm does not accelerate in that pose.
   */
  public double getA2(double cta1, double cta2, double omega1, double omega2) { 
     
    return -(gravity * (m1 + m2) * (Math.sin(cta1) * Math.cos(cta1 - cta2) - Math.sin(cta2))) / (m2 * Math.cos(cta1 - cta2) * Math.cos(cta1 - cta2) - (m1 + m2)) / L2;
  }

  /**
   * Inverse of _constraints1: from the bob positions x1, ya, xb, yb it recovers the relative
   * offsets, arm lengths and angles, so the arms stretch or shrink to follow a drag. atan2(x, -y)
   * measures the angle from straight down: x1 = 0, y1 = -8 gives cta1 = 0, and x1 = 8, y1 = 0
   * gives π/2. Both angular velocities are zeroed, so motion restarts from rest.
   */
  public void setPendulum() { 
    
    { 
      // x1 is used as it stands, since with the pivot at x = 0 the absolute and relative x of bob
      // 1 coincide.
      this.y1  = this.ya - this.ymax; 
      this.x2  = this.xb - this.x1; 
      this.y2  = this.yb - this.ya; 
      // If a bob sits exactly on its pivot, the length here becomes 0, and the cst formulas below
      // as well as getA1/getA2 divide by it.
      this.L1  = Math.sqrt(this.x1 * this.x1 + this.y1 * this.y1); 
      this.L2  = Math.sqrt(this.x2 * this.x2 + this.y2 * this.y2); 
      this.cta1  = Math.atan2(this.x1, -this.y1); 
      this.cta2  = Math.atan2(this.x2, -this.y2); 
      // Recomputed because the lengths may have changed, using the same formulas as the field
      // initializers and reset().
      this.cst1  = -this.gravity / L1; 
      this.cst2  = -this.gravity / L2; 
      this.cst12  = (-this.m2 * gravity) / (m1 * L1); 
      this.omega1  = 0.; 
      this.omega2  = 0.; 
    } 
  }

  /**
   * Flips label first, then starts or stops the run.
   */
  public void playpause() { 
    
    // label holds the run state: "play" while paused, "pause" while running.
    if (this.label == "play") { 
      {
       this.label  = "pause"; 
       _play();}
    } else {
       this.label  = "play"; 
       _pause();
    } 
  }

  /**
   * Erases the drawn traces before reinitializing, so the trail from the previous run is not
   * joined to the new one.
   */
  public void clear() { 
    
    { 
      this._view.resetTraces(); 
      _initialize();
    } 
  }

  /**
   * Used by both slider actions: it zeroes the angular velocities so motion restarts from rest at
   * the new angles, then clears the traces and reinitializes.
   */
  public void drag() { 
    
    { 
      this.omega1  = 0.; 
      this.omega2  = 0.; 
      clear();
    } 
  }

  // default
  public void _method_for_particle1_dragaction() {  setPendulum(); }

  // default
  public void _method_for_particle2_dragaction() {  setPendulum(); }

  // default
  public double _method_for_slidercta1_minimum() {  return -Math.PI / 2 ; }

  // default
  public double _method_for_slidercta1_maximum() {  return Math.PI / 2 ; }

  // default
  public void _method_for_slidercta1_action() {  drag(); }

  // default
  public double _method_for_slidercta2_minimum() {  return -Math.PI; }

  // default
  public double _method_for_slidercta2_maximum() {  return Math.PI; }

  // default
  public void _method_for_slidercta2_action() {  drag(); }

  // default
  public void _method_for_radioButton2_action() {  clear(); }

  // default
  public void _method_for_radioButton3_action() {  clear(); }

  // default
  public void _method_for_reset_action() {  _reset(); }

  // default
  public void _method_for_initialize_action() {  clear(); }

  // default
  public void _method_for_play_action() {  playpause(); }

  /* RESET */

  public synchronized void reset() { 
    // Restores every variable to its field-initializer default in declaration order, so derived
    // values such as cst1 and cst12 are computed after gravity, L1, m1 and m2 are restored.
    // Positions x1, y1, x2, y2, ya, xb, yb, px and py are left for _constraints1 to rebuild. size1
    // and size2 copy size only here and do not follow later changes to it. The solver is rebuilt
    // last because its constructor reads the restored angles, velocities and t.
    this.xmin = -10.;
    this.xmax = 10.;
    this.ymin = 0.;
    this.ymax = 20.;
    this.t = 0.;
    this.dt = 0.05;
    this.gravity = 9.8;
    this.size = 0.5;
    this.label = "play";
    this.np = 600;
    this.dn = 5;
    this.co = true;
    this.cc = false;
    this.pxmin = -1.5;
    this.pxmax = 1.5;
    this.pymin = -1.5;
    this.pymax = 1.5;
    this.m1 = 1.;
    this.L1 = 8.;
    this.cta1 = 0.5235987755982988;
    this.omega1 = 0;
    this.cst1 = -this.gravity / L1;
    this.size1 = size;
    this.vx1 = 0.1;
    this.vy1 = 0.1;
    this.m2 = 1.;
    this.L2 = 8.;
    this.cta2 = 0.5235987755982988;
    this.omega2 = 0;
    this.cst12 = (-this.m2 * gravity) / (m1 * L1);
    this.cst2 = -this.gravity / L2;
    this.size2 = size;
    this.vx2 = 0.1;
    this.vy2 = 0.1;
    // The solvers
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /* INITIALIZE */


  public synchronized void initialize() { 
    // t must be zeroed before the solver is reset, because resetSolver() copies t into the state
    // vector.
    _initialization1();
    _resetSolvers();
  }

  /* STEP */

  public synchronized void step() { 
    // Each call advances one dt; the drawing values are refreshed separately by update().
    _ODEi_evolution1.step();
  }

  /* UPDATE */

  public synchronized void update() { 
    // Runs after the steps so the view sees positions, velocities and phase coordinates derived
    // from the latest angles.
    _constraints1();
  }

  /* FREE MEMORY */

  public void _freeMemory() { 
    // reset() must run again before step() or _resetSolvers(), since both dereference this solver.
    // System.gc() is only a request to the JVM.
    this._ODEi_evolution1 = null;
    System.gc();
  }
} // end of class

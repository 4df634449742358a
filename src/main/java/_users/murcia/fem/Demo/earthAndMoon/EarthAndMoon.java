/*
 * Integrates the orbit of one body pulled toward the origin by an inverse-square force, using a
 * fourth-order Runge-Kutta solver, and holds the state in public fields. The inner ODE class
 * copies x, vx, y, vy and t into its array before each step and back afterwards, so these fields
 * are the one shared state that the view reads and writes. reset restores the defaults and
 * rebuilds the solver, step advances one dt, and the remaining methods are callbacks that the view
 * names.
 */
package _users.murcia.fem.Demo.earthAndMoon;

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

public class EarthAndMoon extends AbstractModel {

  public EarthAndMoonSimulation _simulation = null;
  public EarthAndMoonView _view = null;
  public EarthAndMoon _model = this;

  static {
    // Adds folders to ResourceLoader's search paths so the image paths below can be found; this
    // runs once, when the class loads.
    ResourceLoader.addSearchPath(
      "_users/murcia/fem/Demo/earthAndMoon/files");
    ResourceLoader.addSearchPath(
      "_users/murcia/fem/Demo/earthAndMoon/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary("../../../../../../");
  }

  public static String _getEjsModel() {
    return "_users/murcia/fem/Demo/EarthAndMoon.xml";
  }

  public static ArrayList _getEjsResources() {
    ArrayList result = new ArrayList();
    result.add("_users/murcia/fem/Demo/images/EarthForces.gif");
    result.add("_users/murcia/fem/Demo/images/Earth.gif");
    result.add("_users/murcia/fem/Demo/images/Moon.gif");
    return result;
  }

  public static void main(String[] args) { // main method executed when jar launched
    new EarthAndMoon(args);
  }
  
  public EarthAndMoon () { this(null, null, null, null, null, false); }
  public EarthAndMoon (String[] args) { this(null, null, null, null, args, true); }

  /**
   * The simulation constructor builds the view, and the view calls reset on this model, so the
   * arguments and applet are stored first and the view is fetched afterwards.
   */
  public EarthAndMoon (String name, Frame parentFrame, URL _ejs_codeBase, 
         LauncherApplet applet, String[] args, boolean autoplayFirst) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat formatter = NumberFormat.getInstance();
    if (formatter instanceof DecimalFormat) {// could be some other type!
      DecimalFormatSymbols symbols = 
        ((DecimalFormat)formatter).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)formatter).setDecimalFormatSymbols(symbols);
    }
    _simulation = new EarthAndMoonSimulation(this, name, parentFrame, _ejs_codeBase, autoplayFirst);
    _view = (EarthAndMoonView) _simulation.getView();
    _simulation.processArguments(args);
  }

  public org.opensourcephysics.ejs.View getView () { return _view; }
  public org.opensourcephysics.ejs.Simulation getSimulation () { return _simulation; }
  public void _resetSolvers () { 

    _ODEi_evolution1.resetSolver();
    _external.resetIC(); 
  }
  public String _externalInitCommand (String command) {return new StringBuffer().toString();}
  synchronized public void _externalSetValues(boolean forRollBack, ExternalApp extApp) {
  }
  synchronized public void _externalGetValues (boolean forRollBack,ExternalApp extApp) {
  }

  public double m1 = 5.9736;
  public double m2 = 0.07349;
  public double G = 864.432;
  public double t = 0;
  public double dt = 1;
  public double x = 405.5;
  public double y = 0;
  public double vx = 0;
  public double vy = 3.4704;
  /**
   * c is derived only here and in reset, so later changes to G, m1 or m2 leave c as it was; with
   * the defaults, c = 864.432 × 6.04709 ≈ 5227.3.
   */
  public double c = G*(m1+m2);
  public double zoom = 1.0;
  public boolean drawOrbit = true;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * State order is [x, vx, y, vy, t]; resetSolver, step and getRate all rely on that order.
   */
  private class _ODE_evolution1 implements ODE {

    private RK4 __solver = null;
    // solver state
    private double[] __state = null;
    private double _x, _vx, _y, _vy, _t;

    _ODE_evolution1 () { 
      initArrays();
      resetSolver(); 
    }

    private void initArrays () {
      __state = new double[5]; 
    }
    /**
     * Loads the current fields and replaces the solver, so the next step starts fresh from the
     * fields as they are now.
     */
    void resetSolver () { 
          __state[0] = x;
          __state[1] = vx;
          __state[2] = y;
          __state[3] = vy;
          __state[4] = t;
      __solver = new RK4(this);
      __solver.initialize(dt);
    }
    /**
     * Copying the fields in first lets edits made between steps, such as a new vy, take effect;
     * the step size is changed to follow dt if dt was edited.
     */
    void step() {
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      __state[0] = x;
      __state[1] = vx;
      __state[2] = y;
      __state[3] = vy;
      __state[4] = t;
      // call solver
      __solver.step();
      // get back solver results
      x = __state[0];
      vx = __state[1];
      y = __state[2];
      vy = __state[3];
      t = __state[4];
    }
    public double[] getState() {return __state;}
    /**
     * The rates are dx = vx, dvx = -c·x/r³, dy = vy and dvy = -c·y/r³, and t gets 1, so time
     * advances by the step size.
     */
    public void getRate(double[] _ejs_odesolver_array_state, double[] _ejs_odesolver_array_rate) {
      int __i=0; _x = _ejs_odesolver_array_state[__i++]; _vx = _ejs_odesolver_array_state[__i++]; _y = _ejs_odesolver_array_state[__i++]; _vy = _ejs_odesolver_array_state[__i++]; _t = _ejs_odesolver_array_state[__i++]; 
      __i=0; _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_1(_x,_vx,_y,_vy,_t);
      _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_2(_x,_vx,_y,_vy,_t);
      _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_3(_x,_vx,_y,_vy,_t);
      _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_4(_x,_vx,_y,_vy,_t);
      _ejs_odesolver_array_rate[__i++] = 1.0; // dt/dt
    }

    private double _ODE_evolution1_1 (double x,double vx,double y,double vy,double t) {
      return vx;
    }

    private double _ODE_evolution1_2 (double x,double vx,double y,double vy,double t) {
      // Math.pow(r², 1.5) is r³; with the defaults, x = 405.5 and y = 0 give -5227.3/405.5² ≈
      // -0.0318; at x = y = 0 this is 0/0, which yields NaN.
      return -c*x/Math.pow((x*x+y*y),1.5);
    }

    private double _ODE_evolution1_3 (double x,double vx,double y,double vy,double t) {
      return vy;
    }

    private double _ODE_evolution1_4 (double x,double vx,double y,double vy,double t) {
      return -c*y/Math.pow((x*x+y*y),1.5);
    }
  }

/**
 * Called with false when the Moon is pressed and with true by its action, which switches the
 * trace; t restarts at 0 in both cases.
 */
public void orbit (boolean trace) {
  drawOrbit = trace;
  t = 0;
}
  public void _method_for_Play_action () {
    _play();
  }
  public void _method_for_Pause_action () {
    _pause();
  }
  public void _method_for_Step_action () {
    _step();
  }
  public void _method_for_Reset_action () {
    _reset();
  }
  /**
   * The bounds keep a square centered on the origin: zoom 1 gives -500..500, and zoom 5 gives
   * -2500..2500.
   */
  public double _method_for_DrawingPanel_minimumX() {
    return -500*zoom;
  }
  public double _method_for_DrawingPanel_maximumX() {
    return 500*zoom;
  }
  public double _method_for_DrawingPanel_minimumY() {
    return -500*zoom;
  }
  public double _method_for_DrawingPanel_maximumY() {
    return 500*zoom;
  }
  public void _method_for_Moon_pressaction () {
    orbit(false);
  }
  public void _method_for_Moon_action () {
    orbit(true);
  }
/**
 * The defaults must be restored before the ODE object is built, because its constructor copies the
 * fields and dt into the new solver.
 */
synchronized public void reset() {
        m1 = 5.9736;
        m2 = 0.07349;
        G = 864.432;
        t = 0;
        dt = 1;
        x = 405.5;
        y = 0;
        vx = 0;
        vy = 3.4704;
        c = G*(m1+m2);
        zoom = 1.0;
        drawOrbit = true;
  _ODEi_evolution1 = new _ODE_evolution1();
}
synchronized public void initialize() {
        _resetSolvers();
}
/**
 * Needs reset to have run; after _freeMemory this throws NullPointerException until reset runs
 * again.
 */
synchronized public void step() {
  _ODEi_evolution1.step();
}
synchronized public void update() {
}
  public void _freeMemory() {
    // Release the ODE solver
    _ODEi_evolution1 = null;
    System.gc();
  }

} // end of main EarthAndMoon class

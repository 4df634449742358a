package _users.murcia.fem.Demo.interruptedPendulum;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A pendulum whose string catches on a peg at distance d below the pivot. theta is measured from
 * the downward vertical, positive to the right. The view draws the peg up and to the left of
 * (0,-d), so for theta &lt; 0 (leftSide) the string is caught by the peg at (0,-d) and the bob swings
 * about it with l = lTotal-d; for theta &gt; 0 the bob swings about the pivot with the whole length
 * lTotal.
 */
public class InterruptedPendulum extends AbstractModel {

  public InterruptedPendulumSimulation _simulation = null;
  public InterruptedPendulumView _view = null;
  public InterruptedPendulum _model = this;

  static {
    ResourceLoader.addSearchPath(
      "_users/murcia/fem/Demo/interruptedPendulum/files");
    ResourceLoader.addSearchPath(
      "_users/murcia/fem/Demo/interruptedPendulum/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary("../../../../../../");
  }

  public static String _getEjsModel() {
    return "_users/murcia/fem/Demo/InterruptedPendulum.xml";
  }

  public static ArrayList _getEjsResources() {
    return new ArrayList();
  }

  public static void main(String[] args) { // main method executed when jar launched
    new InterruptedPendulum(args);
  }

  public InterruptedPendulum () { this(null, null, null, null, null, false); }
  public InterruptedPendulum (String[] args) { this(null, null, null, null, args, true); }

  public InterruptedPendulum (String name, Frame parentFrame, URL _ejs_codeBase,
         LauncherApplet applet, String[] args, boolean autoplayFirst) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat formatter = NumberFormat.getInstance();
    if (formatter instanceof DecimalFormat) {// could be some other type!
      DecimalFormatSymbols symbols =
        ((DecimalFormat)formatter).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new InterruptedPendulumSimulation(this, name, parentFrame, _ejs_codeBase, autoplayFirst);
    _view = (InterruptedPendulumView) _simulation.getView();
    _simulation.processArguments(args);
  }

  public View getView () { return _view; }
  public Simulation getSimulation () { return _simulation; }
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  public String _externalInitCommand (String command) {return new StringBuffer().toString();}
  synchronized public void _externalSetValues(boolean forRollBack, ExternalApp extApp) {
  }
  synchronized public void _externalGetValues (boolean forRollBack,ExternalApp extApp) {
  }

  public double t = 0;
  // Integration step; at 20 frames per second and one step per frame the motion runs in real time.
  public double h = 0.05;
  public double m = 1.0;
  public double g = 9.8;
  public double lTotal = 1.5;
  public double d = 0.75;
  // Released from rest 45 degrees to the right, on the side that swings about the pivot.
  public double theta = Math.PI/4;
  public double omega = 0;
  /**
   * Field initializers run in order, so leftSide and l below are computed from the theta above.
   */
  public boolean leftSide = theta<0;
  // Length in use: lTotal about the pivot, lTotal-d about the peg.
  public double l = leftSide ? lTotal-d : lTotal;
  public double x1 = 0;
  public double y1 = -d;
  public double x2 = 0;
  public double y2 = -lTotal;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * State laid out as [theta, omega, t]. The length l is constant between events, and the event
   * below switches it when the string crosses the vertical.
   */
  private class _ODE_evolution1 implements ODE {

    private ODEBisectionEventSolver __solver = null;
    // solver state
    private double[] __state = null;
    private double _theta, _omega, _t;

    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

    private void initArrays () {
      __state = new double[3];
    }
    void resetSolver () {
      // The solver works only on __state. The model fields are copied in here and again before
      // every step, so values edited between steps are picked up.
      __state[0] = theta;
      __state[1] = omega;
      __state[2] = t;
      // A new solver on every reset, so no event or step-size state is carried over from the
      // previous run.
      __solver = new ODEBisectionEventSolver(this, org.opensourcephysics.numerics.RK4.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(h);
    }
    void step() {
      // The solver may have been left with another step size; h may also be changed from outside.
      if (h!=__solver.getStepSize()) __solver.setStepSize(h);
      __state[0] = theta;
      __state[1] = omega;
      __state[2] = t;
      // call solver
      __solver.step();
      // get back solver results
      theta = __state[0];
      omega = __state[1];
      t = __state[2];
    }
    public double[] getState() {return __state;}
    public void getRate(double[] _ejs_odesolver_array_state, double[] _ejs_odesolver_array_rate) {
      // The state order is fixed as [theta, omega, t], and the event reads the same order.
      int __i=0; _theta = _ejs_odesolver_array_state[__i++]; _omega = _ejs_odesolver_array_state[__i++]; _t = _ejs_odesolver_array_state[__i++];
      __i=0; _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_1(_theta,_omega,_t);
      _ejs_odesolver_array_rate[__i++] = _ODE_evolution1_2(_theta,_omega,_t);
      _ejs_odesolver_array_rate[__i++] = 1.0; // dt/dt
    }

    private double _ODE_evolution1_1 (double theta,double omega,double t) {
      return omega;
    }

    private double _ODE_evolution1_2 (double theta,double omega,double t) {
      // l is read from the model field, so this rate changes only when changeSide switches l at an
      // event.
      return -g/l*Math.sin(theta);
    }

    /**
     * Fires when the string crosses the vertical: the value is the angle measured into the current
     * side, so it turns negative when the bob passes to the other side.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() {
        return "Vertical";
      }

      public double getTolerance () {
        return 1.0e-6;
      }

      public double evaluate (double[] _realstate) {
        int __i=0; _theta = _realstate[__i++]; _omega = _realstate[__i++]; _t = _realstate[__i++];
        // For theta = pi/4 on the right side the value is 0.785. It turns negative once the bob
        // passes to theta < 0, and the solver then bisects to within getTolerance.
        return leftSide ? -_theta : _theta;
      }

      public boolean action () {
        // changeSide works on the model fields, so the state at the event is copied out, changed,
        // and copied back for the solver to go on from.
        theta = __state[0];
        omega = __state[1];
        t = __state[2];
        changeSide();
        __state[0] = theta;
        __state[1] = omega;
        __state[2] = t;
        return false; // false means do not terminate
      }
    }
  }

  /**
   * The string is vertical: the bob passes to the other side and the length in use changes.
   * The bob's speed l*omega is kept, so omega is scaled by lOld/lNew. theta is set to exactly 0,
   * where both lengths put the bob at the same point (0,-lTotal).
   */
  public void changeSide () {
    double lOld = l;
    leftSide = !leftSide;
    l = leftSide ? lTotal-d : lTotal;
    // Example: going right to left with lTotal 1.5 and d 0.75, l drops from 1.5 to 0.75, so omega
    // doubles. Going back, it halves.
    omega = omega*lOld/l;
    theta = 0;
  }

  public void _initialization1 () {
    // At theta exactly 0 the side is taken from the direction of motion. Moving left (omega < 0)
    // means the peg side.
    leftSide = theta<0 || (theta==0 && omega<0);
    l = leftSide ? lTotal-d : lTotal;
  }

  public void _constraints1 () {
    if (!leftSide) { // straight string from the pivot; (x1,y1) is its point at distance d
      // Example: for theta = pi/4 and lTotal 1.5, the bob is at (1.06,-1.06) and the point at
      // distance d is at (0.53,-0.53).
      x1 = d*Math.sin(theta);
      y1 = -d*Math.cos(theta);
      x2 = l*Math.sin(theta);
      y2 = -l*Math.cos(theta);
    }
    else { // the string bends at the peg
      x1 = 0;
      y1 = -d;
      // Here l is lTotal-d, so theta = -pi/6 with l 0.75 puts the bob at (-0.375,-1.40).
      x2 = x1+l*Math.sin(theta);
      y2 = y1-l*Math.cos(theta);
    }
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
   * String2 is drawn from (x1,y1) by this offset, so it ends at the bob on either side.
   */
  public double _method_for_String2_sizex() {
    return x2-x1;
  }
  public double _method_for_String2_sizey() {
    return y2-y1;
  }
  public double _method_for_Obstacle_y() {
    return -d;
  }

synchronized public void reset() {
        t = 0;
        h = 0.05;
        m = 1.0;
        g = 9.8;
        lTotal = 1.5;
        d = 0.75;
        theta = Math.PI/4;
        omega = 0;
        leftSide = theta<0;
        l = leftSide ? lTotal-d : lTotal;
        // Positions are first matched to the reset angle. The new solver copies theta, omega and
        // t, so it must be built after they are set.
        _constraints1();
  _ODEi_evolution1 = new _ODE_evolution1();
}
synchronized public void initialize() {
        // leftSide and l are recomputed from theta and omega, which may have been edited, before
        // the solver copies the state.
        _initialization1();
        _resetSolvers();
}
synchronized public void step() {
  _ODEi_evolution1.step();
}
synchronized public void update() {
        _constraints1();
}
  public void _freeMemory() {
    // Release the ODE solver
    _ODEi_evolution1 = null;
    System.gc();
  }

} // end of main InterruptedPendulum class

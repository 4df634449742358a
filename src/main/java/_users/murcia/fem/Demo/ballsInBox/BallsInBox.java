/*
 * Simulates disks moving in a rectangular box under an optional vertical acceleration, bouncing
 * off the walls and colliding elastically with each other. reset allocates the per-ball arrays and
 * the ODE wrapper, initialize fills positions and velocities from the selected experiment and
 * rebuilds the solver, step advances one solver step, and update recomputes the total energy. The
 * inner ODE class packs x, vx, y, vy and t into one flat state array for an RK4 bisection event
 * solver, whose events detect wall contacts and pair contacts and rewrite velocities. The model
 * arrays and the flat state are shared by the solver, the events and the outer model, so each
 * event action copies the state out, edits it and copies it back.
 */
package _users.murcia.fem.Demo.ballsInBox;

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

public class BallsInBox extends AbstractModel {
  public BallsInBoxSimulation _simulation = null;
  public BallsInBoxView _view = null;
  public BallsInBox _model = this;
  public double xmin = 0.0d;
  public double xmax = 10.0d;
  public double ymin = 0.0d;
  public double ymax = 10.0d;
  /**
   * Number of balls; after reset every per-ball array has this length, and the solver's flat state
   * holds 4n+1 values.
   */
  public int n = 10;
  public double x[]= null;
  public double vx[] = null;
  public double y[] = null;
  public double vy[] = null;
  public double diameter[] = null;
  public double mass[] = null;
  public double t = 0.0d;
  /**
   * Used directly as the rate of vy, so a negative value pulls balls toward ymin; the default 0
   * gives straight-line flight between impacts.
   */
  public double g = 0.0d;
  /**
   * Restitution factor applied only to the reflected velocity component at a wall; 1 keeps the
   * speed, smaller values lose energy at each bounce.
   */
  public double k = 1.0d;
  /**
   * Selects the initial layout in _initialization1; any string other than the four experiment
   * names falls back to randomize.
   */
  public String experiment = "Random";
  public double energy = 0.0d;
  /**
   * Shared by all three events as their tolerance, by force as the floor contact gap, and by the
   * wall action as the speed below which a vertical rebound is zeroed.
   */
  public double TOLERANCE = 0.001d;
  /**
   * Written by the wall event's evaluation to record which ball and which axis has the smallest
   * approaching gap; the wall event's action reads them.
   */
  public boolean horizontalRebound = false;
  public int ballRebounded = 0;
  /**
   * Indices of the nearest approaching pair, with collision1 < collision2, recorded by the
   * collision event's evaluation for its action.
   */
  public int collision1 = 0;
  public int collision2 = 0;
  /**
   * Created in reset and set to null by _freeMemory.
   */
  private _ODE_evolution1 _ODEi_evolution1 = null;

  static {
    // Registered once when the class loads, before any instance looks up its resources.
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo/ballsInBox/files");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo/ballsInBox/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary("../../../../../../");
   }

  /**
   * Gets the name of the xml file with the simulation description
   *
   * @return String
   */
  public static String _getEjsModel () {
    return "_users/murcia/fem/Demo/BallsInBox.xml";
   }

  /**
   * Gets the list of resources to be included in the jar file
   *
   * @return ArrayList
   */
  public static ArrayList _getEjsResources() {
    ArrayList list = new ArrayList();
    list.add("_users/murcia/fem/Demo/images/BallsInBox.gif");
    return list;
  }

  public static void main (String[] _args) {
    new BallsInBox(_args);
  }

  /**
   * Default constructor
   */
  public BallsInBox () {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor called by main method
   *
   * @param _args String[]
   */
  public BallsInBox (String[] _args) {
    this(null, null, null, null, _args, true);
  }

  /**
   * General constructor: creates a simulation for the model and view
   *
   * @param _name String
   * @param _frame Frame
   * @param _codebase URL  (may be null)
   * @param _applet LauncherApplet (may be null)
   * @param _theArguments Array of command line arguments
   * @param autoplayFirst true to turn autoplay off before reset
   */
  public BallsInBox (String _name,
        Frame _frame,
        URL _codebase,
        LauncherApplet _applet,
        String[] _theArguments,
        boolean autoplayFirst) {
    /* this is to be updated at each constructor */
    __theArguments = _theArguments;
    __theApplet = _applet;
    /* make sure there are always dots in decimal points */
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)nf).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)nf).setDecimalFormatSymbols(symbols);
    }
    // The simulation is built first because the view is obtained from it; arguments are processed
    // only after both exist.
    _simulation = new BallsInBoxSimulation(this, _name, _frame, _codebase, autoplayFirst);
    _view = (BallsInBoxView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  /**
   * Rebuilds the solver from the current arrays so positions set during initialization become its
   * starting state.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
 /* the external for init */
 _external.resetIC();
 }

  public String _externalInitCommand(String _command) {
    StringBuffer _chaine = new StringBuffer();
 /* no connection */
 return _chaine.toString();
 }

  public synchronized void _externalSetValues(boolean _resetCommands,ExternalApp _external) {
 }

  public synchronized void _externalGetValues(boolean _readCommands,ExternalApp _external) {
 }

  /**
   * Picks the initial layout by exact string match on experiment, then restarts time at zero.
   */
  public void _initialization1() {
    if (experiment.equals("Experiment 1")) {
      experiment1();
    } else if (experiment.equals("Experiment 2")) {
      experiment2();
    } else if (experiment.equals("Experiment 3")) {
      experiment3();
    } else if (experiment.equals("Experiment 4")) {
      experiment4();
    } else {
      randomize();
    }
    t = 0.0d;
    // clear canvas when reinitializing
    _clearView();
    _setDelay(1);
  }

  /**
   * Kinetic energy 0.5 m (vx²+vy²) plus potential -m g y. Example: mass 1, velocity (3, 4), g = 0
   * gives 12.5; with g = -9.8 a mass-1 ball at y = 2 adds 19.6.
   */
  public void _constraints1() {
    double kinetic = 0.0d;
    double potential = 0.0d;
    for (int i = 0; i < n; i++) {
      kinetic += 0.5d*mass[i]*(vx[i]*vx[i]+vy[i]*vy[i]);
      potential -= mass[i]*g*y[i];
    }
    energy = kinetic+potential;
  }

  /**
   * Returns g unless the ball is within TOLERANCE of the floor and its vy is exactly 0, so a ball
   * whose vertical speed was zeroed at a bounce stays at rest. Example with ymin 0 and diameter
   * 0.5: y = 0.2505 gives a gap of 0.0005 < 0.001, so a ball with vy 0 gets 0.
   */
  public double force (double[] _y, double[] _vy, int i) {
    if (_y[i] - ymin - 0.5d*diameter[i] < TOLERANCE) { // in contact with the ground
      if (_vy[i] == 0.0d) { // stationary
        return 0.0d;
      }
    }
    return g;
  }

  /**
   * Centers are drawn uniformly so each ball lies fully inside the box, e.g. with a 0..10 box and
   * diameter 0.5, x lies in [0.25, 9.75); each velocity component lies in [-5, 5) for a box 10
   * wide.
   */
  public void randomize () {
    for (int i = 0; i < n; i++) {
      x[i] = xmin+0.5d*diameter[i]+(xmax-xmin-diameter[i])*Math.random();
      vx[i] = (xmax-xmin)*(Math.random()-0.5d);
      y[i] = ymin+0.5d*diameter[i]+(ymax-ymin-diameter[i])*Math.random();
      vy[i] = (ymax-ymin)*(Math.random()-0.5d);
    }
    // Two balls overlap when the squared center distance is below the squared sum of radii; on any
    // overlap every ball is redrawn by a recursive call and this pass stops.
    for (int i = 0; i < n; i++) {
      for (int j = i+1; j < n; j++) {
        double deltaX = x[j]-x[i];
        double deltaY = y[j]-y[i];
        if (deltaX*deltaX+deltaY*deltaY-(diameter[i]+diameter[j])*(diameter[i]+diameter[j])/4 < 0) {
          randomize();
          return;
        }
      }
    }
  }

  /**
   * Builds a touching row at mid-height that grows outward from the box center, even indices to
   * the left and odd to the right. With center 5 and diameter 0.5: ball 0 at 4.75, ball 1 at 5.25,
   * ball 2 at 4.25. Needs n >= 2.
   */
  public void experiment1 () {
    double xLeft = (xmax+xmin)/2;
    double xRight = xLeft;
    for (int i = 0; i < n; i++) {
      if (i%2 == 0) {
        x[i] = xLeft-diameter[i]/2;
        xLeft -= diameter[i];
      } else {
        x[i] = xRight+diameter[i]/2;
        xRight += diameter[i];
      }
      vx[i] = 0.0d;
      y[i] = (ymin+ymax)*0.5d;
      vy[i] = 0.0d;
    }
    // Overwrites the row positions of the last two balls, putting each center one diameter from
    // its wall, i.e. a gap of one radius, and aiming both inward at speed 1.
    x[n-2] = xmin+diameter[n-2];
    vx[n-2] = 1;
    x[n-1] = xmax-diameter[n-1];
    vx[n-1] = -1;
  }

  /**
   * Places a touching row from the left wall, all moving right at speed 1; with diameter 0.5 and n
   * = 10 the centers run 0.25, 0.75, ... 4.75.
   */
  public void experiment2 () {
    double xLeft = xmin;
    for (int i = 0; i < n; i++) {
      x[i] = xLeft+0.5d*diameter[i];
      xLeft += diameter[i];
      vx[i] = 1;
      y[i] = (ymin+ymax)*0.5d;
      vy[i] = 0.0d;
    }
  }

  /**
   * Same row as experiment1, but only the last ball is moved next to the right wall and sent left
   * at speed 1; needs n >= 1.
   */
  public void experiment3 () {
    double xLeft = (xmax+xmin)/2;
    double xRight = xLeft;
    for (int i = 0; i < n; i++) {
      if (i%2 == 0) {
        x[i] = xLeft-0.5d*diameter[i];
        xLeft -= diameter[i];
      } else {
        x[i] = xRight+0.5d*diameter[i];
        xRight += diameter[i];
      }
      vx[i] = 0.0d;
      y[i] = (ymin+ymax)*0.5d;
      vy[i] = 0.0d;
    }
    x[n-1] = xmax-diameter[n-1];
    vx[n-1] = -1;
  }

  /**
   * Stacks the balls at rest in a column at the box center, starting from a quarter of ymin+ymax;
   * with ymin 0, ymax 10 and diameter 0.5 the centers are 2.75, 3.25, 3.75 and so on.
   */
  public void experiment4 () {
    double vertical = (ymin+ymax)/4;
    for (int i = 0; i < n; i++) {
      x[i] = (xmin+xmax)*0.5d;
      vx[i] = 0.0d;
      y[i] = vertical+diameter[i]*0.5d;
      vy[i] = 0.0d;
      vertical += diameter[i];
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

  public void _method_for_Initialize_action () {
    _initialize();
  }

  public void _method_for_Experiment_action () {
    // Reinitializes, which rereads experiment and rebuilds the layout.
    _initialize();
  }

  /**
   * Arrays of length n are allocated before the ODE wrapper is created, because its constructor
   * sizes its buffers from them.
   */
  public synchronized void reset () {
    xmin = 0.0d;
    xmax = 10.0d;
    ymin = 0.0d;
    ymax = 10.0d;
    n = 10;
    x= new double[n];
    vx = new double[n];
    y = new double[n];
    vy = new double[n];
    diameter = new double[n];
    for (int i = 0; i < n; i++) {
      diameter[i] = 0.5d;
    }
    mass = new double[n];
    for (int i = 0; i < n; i++) {
      mass[i] = 1.0d;
    }
    t = 0.0d;
    g = 0.0d;
    k = 1.0d;
    experiment = "Random";
    TOLERANCE = 0.001d;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initial conditions must be set before the solvers are reset, because resetSolver copies the
   * arrays into the solver state.
   */
  public synchronized void initialize () {
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step () {
    _ODEi_evolution1.step();
  }

  public synchronized void update () {
    _constraints1();
  }

  /**
   * After this the arrays and the ODE wrapper are null, so reset has to run before the model can
   * step again.
   */
  public void _freeMemory() {
    x = null;
    vx = null;
    y = null;
    vy = null;
    diameter = null;
    mass = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Flat state layout is [x0..x(n-1), vx..., y..., vy..., t]; for n = 10 it has 41 entries and t
   * sits at index 40. The underscore arrays are scratch copies filled from trial states, so the
   * model arrays are left untouched during intermediate solver stages.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double[] _x = null;
    private double[] _vx = null;
    private double[] _y = null;
    private double[] _vy = null;
    private double _t = 0.0d;

    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

    private void initArrays () {
      __state = new double[1+x.length+vx.length+y.length+vy.length];
      _x = new double[x.length];
      _vx = new double[vx.length];
      _y = new double[y.length];
      _vy = new double[vy.length];
    }

    /**
     * Detects a change of array size by length only; contents are not compared.
     */
    private boolean arraysChanged () {
      if (x.length != _x.length) return true;
      if (vx.length != _vx.length) return true;
      if (y.length != _y.length) return true;
      if (vy.length != _vy.length) return true;
      return false;
    }

    /**
     * Repacks the current model arrays and builds a new RK4 bisection event solver with the wall,
     * collision and third events, starting at step 0.01.
     */
    void resetSolver () {
      if (arraysChanged()) {
        initArrays();
      }
      int _i = 0;
      for (int _k = 0, _n = x.length; _k < _n; _k++) {
        __state[_i++] = x[_k];
      }
      for (int _k = 0, _n = vx.length; _k < _n; _k++) {
        __state[_i++] = vx[_k];
      }
      for (int _k = 0, _n = y.length; _k < _n; _k++) {
        __state[_i++] = y[_k];
      }
      for (int _k = 0, _n = vy.length; _k < _n; _k++) {
        __state[_i++] = vy[_k];
      }
      __state[_i++] = t;
      __solver = new ODEBisectionEventSolver(this, org.opensourcephysics.numerics.RK4.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.addEvent(new _ODE_evolution1_Event2());
      __solver.addEvent(new _ODE_evolution1_Event3());
      __solver.initialize (0.01d);
    }

    /**
     * The model arrays are packed before each step so edits made between steps are included, and
     * unpacked afterwards, which carries out any velocity changes made by event actions.
     */
    void step () {
      if (arraysChanged()) {
        resetSolver();
      }
      if (0.01d != __solver.getStepSize()) {
        __solver.setStepSize (0.01d);
      }
      int _i = 0;
      for (int _k = 0, _n = x.length; _k < _n; _k++) {
        __state[_i++] = x[_k];
      }
      for (int _k = 0, _n = vx.length; _k < _n; _k++) {
        __state[_i++] = vx[_k];
      }
      for (int _k = 0, _n = y.length; _k < _n; _k++) {
        __state[_i++] = y[_k];
      }
      for (int _k = 0, _n = vy.length; _k < _n; _k++) {
        __state[_i++] = vy[_k];
      }
      __state[_i++] = t;
      __solver.step();
      _i = 0;
      for (int _k = 0, _n = x.length; _k < _n; _k++) {
        x[_k] = __state[_i++];
      }
      for (int _k = 0, _n = vx.length; _k < _n; _k++) {
        vx[_k] = __state[_i++];
      }
      for (int _k = 0, _n = y.length; _k < _n; _k++) {
        y[_k] = __state[_i++];
      }
      for (int _k = 0, _n = vy.length; _k < _n; _k++) {
        vy[_k] = __state[_i++];
      }
      t = __state[_i++];
    }

    public double[] getState () {
      return __state;
    }

    /**
     * Rates: dx/dt = vx, dvx/dt = 0, dy/dt = vy, dvy/dt = force(...) and dt/dt = 1, so horizontal
     * motion is uniform between impacts and only vertical speed changes.
     */
    public void getRate (double[] _state, double[] _rate) {
      // unpack the state variables
      int _i = 0;
      for (int _k = 0, _n = x.length; _k < _n; _k++) {
        _x[_k] = _state[_i++];
      }
      for (int _k = 0, _n = vx.length; _k < _n; _k++) {
        _vx[_k] = _state[_i++];
      }
      for (int _k = 0, _n = y.length; _k < _n; _k++) {
        _y[_k] = _state[_i++];
      }
      for (int _k = 0, _n = vy.length; _k < _n; _k++) {
        _vy[_k] = _state[_i++];
      }
      _t = _state[_i++];
      // calculate the state rate
      _i = 0;
      for (int _k = 0, _n = x.length; _k < _n; _k++) {
        _rate[_i++] = _ODE_evolution1_1 (_k,_x,_vx,_y,_vy,_t);
      }
      for (int _k = 0, _n = vx.length; _k < _n; _k++) {
        _rate[_i++] = _ODE_evolution1_2 (_k,_x,_vx,_y,_vy,_t);
      }
      for (int _k = 0, _n = y.length; _k < _n; _k++) {
        _rate[_i++] = _ODE_evolution1_3 (_k,_x,_vx,_y,_vy,_t);
      }
      for (int _k = 0, _n = vy.length; _k < _n; _k++) {
        _rate[_i++] = _ODE_evolution1_4 (_k,_x,_vx,_y,_vy,_t);
      }
      _rate[_i++] = 1.0d;
    }

    private double _ODE_evolution1_1 (int _i_, double[] x, double[] vx, double[] y, double[] vy, double t) {
      return vx[_i_];
    }

    private double _ODE_evolution1_2 (int _i_, double[] x, double[] vx, double[] y, double[] vy, double t) {
      return 0.0d;
    }

    private double _ODE_evolution1_3 (int _i_, double[] x, double[] vx, double[] y, double[] vy, double t) {
      return vy[_i_];
    }

    private double _ODE_evolution1_4 (int _i_, double[] x, double[] vx, double[] y, double[] vy, double t) {
      // force receives the scratch y and vy arrays, not the model fields.
      return force(y, vy, _i_);
    }

    /**
     * Wall event: its value is the gap between the nearest approaching ball and its wall, which
     * crosses zero at contact.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() {
        return "Bouncing";
      }

      public double getTolerance () {
        return TOLERANCE;
      }

      public double evaluate (double[] _realstate) {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          _x[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          _vx[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          _y[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          _vy[_k] = _realstate[_i++];
        }
        _t = _realstate[_i++];
        return userEvaluate(_x,_vx,_y,_vy,_t);
      }

      public double userEvaluate (double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
        // Balls farther than TOLERANCE from a wall, or moving away from it, leave the value at
        // TOLERANCE; e.g. radius 0.25, y = 0.2504 and vy < 0 give 0.0004, which is recorded.
        double min = TOLERANCE; // smallest gap to a wall among balls moving towards it
        for (int i = 0; i < n; i++) {
          double radius = 0.5d*diameter[i];
          double dist = _y[i]-ymin-radius;
          if (_vy[i] < 0 && dist < min) {
            horizontalRebound = false;
            ballRebounded = i;
            min = dist;
          }
          // Top wall gap counts only upward motion; the two x checks do the same for the side
          // walls and mark the rebound as horizontal.
          dist = ymax-radius-_y[i];
          if (_vy[i] > 0 && dist < min) {
            horizontalRebound = false;
            ballRebounded = i;
            min = dist;
          }
          dist = _x[i]-xmin-radius;
          if (_vx[i] < 0 && dist < min) {
            horizontalRebound = true;
            ballRebounded = i;
            min = dist;
          }
          dist = xmax-radius-_x[i];
          if (_vx[i] > 0 && dist < min) {
            horizontalRebound = true;
            ballRebounded = i;
            min = dist;
          }
        }
        return min;
      }

      /**
       * Copies the solver state into the model arrays, reflects the recorded component, and writes
       * everything back so the solver continues from the new velocity.
       */
      public boolean action () {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          x[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          vx[_k] = __state[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          y[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          vy[_k] = __state[_i++];
        }
        t = __state[_i++];
        if (horizontalRebound) {
          // Example: k = 0.8 and vx = 2 give -1.6.
          vx[ballRebounded] = -k*vx[ballRebounded];
        } else {
          vy[ballRebounded] = -k*vy[ballRebounded];
          // Vertical speeds under TOLERANCE after the bounce become exactly 0, the case force
          // treats as resting; e.g. k = 0.5 and vy = -0.0015 give 0.00075, which is set to 0.
          if (Math.abs(vy[ballRebounded]) < TOLERANCE) {
            vy[ballRebounded] = 0;
          }
        }
        _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          __state[_i++] = x[_k];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          __state[_i++] = vx[_k];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          __state[_i++] = y[_k];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          __state[_i++] = vy[_k];
        }
        __state[_i++] = t;
        return false; // false means do not terminate
      }
    }

    /**
     * Collision event: its value is the squared center distance minus the squared sum of radii for
     * the nearest approaching pair.
     */
    private class _ODE_evolution1_Event2 implements StateEvent {
      public String toString() {
        return "Collision";
      }

      public double getTolerance () {
        return TOLERANCE;
      }

      public double evaluate (double[] _realstate) {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          _x[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          _vx[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          _y[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          _vy[_k] = _realstate[_i++];
        }
        _t = _realstate[_i++];
        return userEvaluate(_x,_vx,_y,_vy,_t);
      }

      public double userEvaluate (double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
        double min = TOLERANCE; // min is minimum value of condition (_x(i)-_x(j))^2+(_y(i)-_y(j))^2-(diameter(i)+diameter(j))^2/4 = 0
        for (int i = 0; i < n; i++) {
          for (int j = i+1; j < n; j++) {
            double deltaX = _x[j]-_x[i];
            double deltaY = _y[j]-_y[i];
            double dist = deltaX*deltaX+deltaY*deltaY-(diameter[i]+diameter[j])*(diameter[i]+diameter[j])*0.25d;
            // A pair counts only when approaching, i.e. relative position dotted with relative
            // velocity is negative; centers 0.5 apart with diameters 0.5 give 0.25 - 0.25 = 0,
            // which is contact.
            if (dist < min && deltaX*(_vx[j]-_vx[i])+deltaY*(_vy[j]-_vy[i]) < 0) {
              collision1 = i;
              collision2 = j;
              min = dist;
            }
          }
        }
        return min;
      }

      public boolean action () {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          x[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          vx[_k] = __state[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          y[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          vy[_k] = __state[_i++];
        }
        t = __state[_i++];
        // collision!
        double deltaX = x[collision2]-x[collision1];
        double deltaY = y[collision2]-y[collision1];
        // The unit normal points from collision1 to collision2 and the tangent is the normal
        // turned a quarter turn; each velocity is split into these two components.
        double distance = Math.sqrt(deltaX*deltaX+deltaY*deltaY);
        double normalx = deltaX/distance;
        double normaly = deltaY/distance;
        double tangentx = -normaly;
        double tangenty = normalx;
        double vn1 = vx[collision1]*normalx+vy[collision1]*normaly; // previous velocity
        double vt1 = vx[collision1]*tangentx+vy[collision1]*tangenty; // dot products
        double vn2 = vx[collision2]*normalx+vy[collision2]*normaly;
        double vt2 = vx[collision2]*tangentx+vy[collision2]*tangenty;
        // One-dimensional elastic exchange on the normal components, with tangential components
        // kept and k not applied; with equal masses newVn1 = vn2 and newVn2 = vn1, so the pair
        // swaps normal speeds.
        double newVn1 = (2*mass[collision2]*vn2+(mass[collision1]-mass[collision2])*vn1)/(mass[collision1]+mass[collision2]);
        double newVn2 = (2*mass[collision1]*vn1+(mass[collision2]-mass[collision1])*vn2)/(mass[collision1]+mass[collision2]);
        vx[collision1] = newVn1*normalx+vt1*tangentx; // new velocity
        vy[collision1] = newVn1*normaly+vt1*tangenty;
        vx[collision2] = newVn2*normalx+vt2*tangentx;
        vy[collision2] = newVn2*normaly+vt2*tangenty;
        // Written back so the solver continues from the post-collision velocities.
        _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          __state[_i++] = x[_k];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          __state[_i++] = vx[_k];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          __state[_i++] = y[_k];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          __state[_i++] = vy[_k];
        }
        __state[_i++] = t;
        return false; // false means do not terminate
      }
    }

    /**
     * userEvaluate returns the constant 1d; action copies the state through unchanged and returns
     * true.
     */
    private class _ODE_evolution1_Event3 implements StateEvent {
      public String toString() {
        return "Evento";
      }

      public double getTolerance () {
        return TOLERANCE;
      }

      public double evaluate (double[] _realstate) {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          _x[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          _vx[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          _y[_k] = _realstate[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          _vy[_k] = _realstate[_i++];
        }
        _t = _realstate[_i++];
        return userEvaluate(_x,_vx,_y,_vy,_t);
      }

      public double userEvaluate (double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
        return 1d;
      }

      public boolean action () {
        int _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          x[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          vx[_k] = __state[_i++];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          y[_k] = __state[_i++];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          vy[_k] = __state[_i++];
        }
        t = __state[_i++];
        _i = 0;
        for (int _k = 0, _n = x.length; _k < _n; _k++) {
          __state[_i++] = x[_k];
        }
        for (int _k = 0, _n = vx.length; _k < _n; _k++) {
          __state[_i++] = vx[_k];
        }
        for (int _k = 0, _n = y.length; _k < _n; _k++) {
          __state[_i++] = y[_k];
        }
        for (int _k = 0, _n = vy.length; _k < _n; _k++) {
          __state[_i++] = vy[_k];
        }
        __state[_i++] = t;
        return true; // true means terminate the integration
      }
    }
  }
}

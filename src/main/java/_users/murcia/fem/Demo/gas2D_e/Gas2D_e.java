/*
 * Simulates a two-dimensional gas of n particles in a box whose top is a movable bar at height
 * yBar. One Euler–Richardson solver moves the particle positions with their current velocities
 * held fixed, and a second one moves the bar under gravity g with linear drag. After each step,
 * _constraints1 mirrors particles off the walls and the bar, and each hit on the bar adds momentum
 * to vBar scaled by mRatio. reset() must run before initialize() or step(), because it allocates
 * the arrays the solvers size themselves from.
 */
package _users.murcia.fem.Demo.gas2D_e;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

public class Gas2D_e extends AbstractModel {

  public Gas2D_eSimulation _simulation = null;
  public Gas2D_eView _view = null;
  public Gas2D_e _model = this;

  public static String _getEjsModel () {return "_users/murcia/fem/Demo/Gas2D_e.xml";}
  public static ArrayList _getEjsResources () {return new ArrayList ();}

  public static void main (String[] _args) {
    new Gas2D_e (_args);
  }

  public Gas2D_e () {
    this (null,null,null,null,null,false);
  }

  public Gas2D_e (String[] _args) {
    this (null,null,null,null,_args,true);
  }

  /**
   * autoplayFirst is passed to the simulation, which uses it to decide whether autoplay is set
   * before or after its first reset; the view is read back from the simulation because
   * Gas2D_eSimulation is what creates it.
   */
  public Gas2D_e (String _name,Frame _frame,URL _codebase,LauncherApplet _applet,String[] _args,boolean autoplayFirst) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance (); if (format instanceof DecimalFormat) { DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols(); symbols.setDecimalSeparator('.'); ((DecimalFormat) format).setDecimalFormatSymbols(symbols); }
    _simulation = new Gas2D_eSimulation (_model, _name, _frame, _codebase, autoplayFirst);
    _view = (Gas2D_eView) _simulation.getView ();
    _simulation.processArguments (_args);
  }

  public View getView () {return _view;}
  public Simulation getSimulation () {return _simulation;}
  /**
   * initialize() calls this after _initialization1, so both integrators restart from the newly
   * randomized particles and bar rather than from the zeroed arrays left by reset().
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver ();
    _ODEi_evolution2.resetSolver ();
    _external.resetIC ();
  }

  public String _externalInitCommand (String _command) {
    return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues (boolean _didCommands,ExternalApp _external) {
  }

  public synchronized void _externalGetValues (boolean _commandsSent,ExternalApp _external) {
  }

  public double xmin = 0.0;
  public double xmax = 600;
  public double ymin = 0;
  public double ymax = 400;
  public double t = 0;
  /**
   * Shared by both solvers; each step() compares it with the solver's step size and updates the
   * solver, so dt can change while running.
   */
  public double dt = 0.05;
  public double xc = (xmin+xmax)/2.0+1;
  public double yc = (ymin+ymax)/2.0-1;
  public double dx = xmax-xmin;
  public double dy = ymax-ymin;
  /**
   * x, y, vx and vy are sized from n only in reset(), so a new n takes effect there.
   */
  public int n = 200;
  public double x[];
  public double y[];
  public double vx[];
  public double vy[];
  public double size = 50;
  public double xsize = (xmax-xmin)/size;
  public double ysize = (ymax-ymin)/size;
  /**
   * Acts both as the bar position and as the upper limit for particles; with ymin 0 and ymax 400
   * it starts at 100.
   */
  public double yBar = (ymax+ymin)/4.0;
  public double pBar = 1;
  /**
   * Bar mass relative to one particle, dividing each momentum transfer in _constraints1; changeM
   * keeps it equal to 1000*pBar.
   */
  public double mRatio = 1000*pBar;
  public double v0 = 100;
  public double vBar = 0;
  public double g = -9.8;
  public double dvy = 0;
  public double barHeight = mRatio/80.0 ;

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * State holds all x values, then all y values, then t, so its length is 2n+1 (401 for n=200).
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double[] _x;
    private double[] _y;
    private double _t;

    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[1+x.length+y.length];
      _x = new double[x.length];
      _y = new double[y.length];
    }

    /**
     * Only lengths are compared, so a new array of the same size reuses the buffers, while a size
     * change forces reallocation before the state is refilled.
     */
    private boolean arraysChanged() {
      if(x.length!=_x.length) return true;
      if(y.length!=_y.length) return true;
      return false;
    }

    void resetSolver() {
      if(arraysChanged()) initArrays();
      int __i__ = 0;
      int _num_ =x.length;
      for(int _i_=0;_i_<_num_;_i_++) __state[__i__++] = x[_i_];
      _num_ =y.length;
      for(int _i_=0;_i_<_num_;_i_++) __state[__i__++] = y[_i_];
__state[__i__++] = t;
      // A fresh solver is built on each reset, so no step history carries over.
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    void step() {
      if(arraysChanged()) resetSolver();
      if(dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int __i__ = 0;
      int _num_ =x.length;
      for(int _i_=0;_i_<_num_;_i_++) __state[__i__++] = x[_i_];
      _num_ =y.length;
      for(int _i_=0;_i_<_num_;_i_++) __state[__i__++] = y[_i_];
__state[__i__++] = t;
      __solver.step();
      int __v__ =0;
      int _n_ =x.length;
      for(int _I_=0;_I_<_n_;_I_++) x[_I_] = __state[__v__++];
      _n_ =y.length;
      for(int _I_=0;_I_<_n_;_I_++) y[_I_] = __state[__v__++];
t = __state[__v__++];
    }

    public double[] getState() {return __state;}
    /**
     * Rates come from the vx and vy fields rather than the state, so within one step every
     * particle moves in a straight line at constant velocity; t gets rate 1.
     */
    public void getRate(double[] _state_,double[] _rate_) {
      int __v__ =0;
      int _n_ =x.length;
      for(int _I_=0;_I_<_n_;_I_++) _x[_I_] = _state_[__v__++];
      _n_ =y.length;
      for(int _I_=0;_I_<_n_;_I_++) _y[_I_] = _state_[__v__++];
_t = _state_[__v__++];
      int __i__ = 0;
      int _num_ =x.length;
      for(int _i_=0;_i_<_num_;_i_++) _rate_[__i__++] = _ODE_evolution1_1(_i_,_x,_y,_t);
      _num_ =y.length;
      for(int _i_=0;_i_<_num_;_i_++) _rate_[__i__++] = _ODE_evolution1_2(_i_,_x,_y,_t);
_rate_[__i__++] = 1;
    }

    private double _ODE_evolution1_1(final int _i_,final double[] _x,final double[] _y,final double _t0_) {
       return vx[_i_];
    }

    private double _ODE_evolution1_2(final int _i_,final double[] _x,final double[] _y,final double _t0_) {
       return vy[_i_];
    }

  }

  private _ODE_evolution2 _ODEi_evolution2;
  /**
   * State is yBar, vBar, t; the bar's position and velocity are copied in from the fields and
   * written back after each step.
   */
  private class _ODE_evolution2 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _yBar;
    private double _vBar;
    private double _t;

    _ODE_evolution2 () {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[3];
    }

    void resetSolver() {
      int __i__ = 0;
__state[__i__++] = yBar;
__state[__i__++] = vBar;
__state[__i__++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    void step() {
      if(dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int __i__ = 0;
__state[__i__++] = yBar;
__state[__i__++] = vBar;
__state[__i__++] = t;
      __solver.step();
      int __v__ =0;
yBar = __state[__v__++];
vBar = __state[__v__++];
t = __state[__v__++];
    }

    public double[] getState() {return __state;}
    public void getRate(double[] _state_,double[] _rate_) {
      int __v__ =0;
_yBar = _state_[__v__++];
_vBar = _state_[__v__++];
_t = _state_[__v__++];
      int __i__ = 0;
_rate_[__i__++] = _ODE_evolution2_1(_yBar,_vBar,_t);
_rate_[__i__++] = _ODE_evolution2_2(_yBar,_vBar,_t);
// t is advanced by the first solver alone; this one only carries it, so a step adds dt once.
_rate_[__i__++] = 0;
    }

    private double _ODE_evolution2_1(final double _yBar0_,final double _vBar0_,final double _t0_) {
       return _vBar0_;
    }

    private double _ODE_evolution2_2(final double _yBar0_,final double _vBar0_,final double _t0_) {
       // Gravity plus drag proportional to vBar: without particle hits the bar approaches the
       // speed where g-0.5*vBar is zero, which is 2g = -19.6 with g = -9.8.
       return g-0.5*_vBar0_;
    }

  }

  public void _initialization1(){
    t = 0;
    // x is drawn in [xmin-dx, xmin+dx) = [-600, 600) and y in [ymin-(yBar-ymin), yBar) = [-100,
    // 100); negative values are mirrored about xmin and ymin by _constraints1.
    double dxxx = 2*(xmax-xmin);
    double dyyy = 2*(yBar-ymin);
    for(int i=0;i<n;++i){
      x[i]= xmin+dxxx*(Math.random()-0.5);
      y[i]= ymin+dyyy*(Math.random()-0.5);
    }
    // Velocities and bar mass are set after the positions, and both calls also clear vBar.
    changeV();
    changeM();
  }

  /**
   * A position past a wall is reflected by the same distance back inside, and that velocity
   * component flips sign; only one reflection is applied per call.
   */
  public void _constraints1(){
    for(int i=0;i<n;++i){
      if(x[i]<xmin) {
        x[i] = 2*xmin-x[i];
        vx[i] = -vx[i];
      }else if(x[i]>xmax) {
        x[i] = 2*xmax-x[i];
        vx[i] = -vx[i];
      }
      // dvy is cleared for each particle, so vBar receives each bar hit on its own.
      dvy = 0;
      if(y[i]<ymin){
        y[i] = 2*ymin-y[i];
        vy[i] = -vy[i];
      }else if(y[i]>yBar){
        y[i] = 2*yBar-y[i];
        // vy is recorded before it flips; the kick 2*vy/mRatio then goes to vBar, so vy = 100 with
        // mRatio = 1000 adds 0.2.
        dvy += vy[i];
        vy[i] = -vy[i];
      }
      vBar += 2*dvy/mRatio;
    }
  }

  /**
   * Every particle gets speed exactly v0 in a uniformly random direction, so the total kinetic
   * energy depends only on v0 and n.
   */
  public void changeV(){
    for(int i=0;i<n;++i){
      double angle = Math.random()*Math.PI*2;
      vx[i] = v0*Math.cos(angle);
      vy[i] = v0*Math.sin(angle);
    }
    vBar = 0;
  }

  /**
   * With pBar = 1, mRatio becomes 1000 and barHeight 12.5; vBar is cleared so the bar starts at
   * rest.
   */
  public void changeM(){
    mRatio = 1000*pBar;
    barHeight = mRatio/80.0;
    vBar = 0;
  }

  public void _method_for_sliderV_dragaction () {
    _model.changeV();
  }

  public void _method_for_sliderMass_dragaction () {
    _model.changeM();
  }

  public void _method_for_pause_action () {
    _pause();
  }

  public void _method_for_play_action () {
    _play();
  }

  public void _method_for_init_action () {
    _initialize();
  }

  public void _method_for_reset_action () {
    _reset();
  }

  /**
   * The solvers are built last because their constructors size and fill their state from x, y,
   * yBar, vBar and t.
   */
  public synchronized void reset(){
    xmin = 0.0;
    xmax = 600;
    ymin = 0;
    ymax = 400;
    t = 0;
    dt = 0.05;
    xc = (xmin+xmax)/2.0+1;
    yc = (ymin+ymax)/2.0-1;
    dx = xmax-xmin;
    dy = ymax-ymin;
    n = 200;
    x = new double[n];
    y = new double[n];
    vx = new double[n];
    vy = new double[n];
    size = 50;
    xsize = (xmax-xmin)/size;
    ysize = (ymax-ymin)/size;
    yBar = (ymax+ymin)/4.0;
    pBar = 1;
    mRatio = 1000*pBar;
    v0 = 100;
    vBar = 0;
    g = -9.8;
    dvy = 0;
    barHeight = mRatio/80.0;
    _ODEi_evolution1 = new _ODE_evolution1();
    _ODEi_evolution2 = new _ODE_evolution2();
  }

  public synchronized void initialize(){
    _initialization1();
    _resetSolvers();
  }

  /**
   * Particles move first, then the bar; the bar solver reads t after the first solver has already
   * advanced it.
   */
  public synchronized void step(){
    _ODEi_evolution1.step();
    _ODEi_evolution2.step();
  }

  public synchronized void update(){
    _constraints1();
  }

  /**
   * Once this runs, step() fails on the null solvers until reset() rebuilds them.
   */
  public void _freeMemory () {
    x = null;
    y = null;
    vx = null;
    vy = null;
    _ODEi_evolution1 = null;
    _ODEi_evolution2 = null;
    System.gc ();
  }

  static {
    // Runs once when the class loads, before any instance builds its simulation and view.
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/gas2D_e/files");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/gas2D_e/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary ("../../../../../../");

  }

}

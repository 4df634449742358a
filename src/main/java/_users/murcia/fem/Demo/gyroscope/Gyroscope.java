/*
 * Models a spinning gyroscope precessing about the vertical: Euler angles c1, c2 and c3, two
 * angular speeds and the display geometry are public fields for the view to read and write.
 * reset() restores every default, allocates the rotation matrix and builds the integrator, so it
 * must run before initialize(), step() or update(). initialize() recomputes the speeds and the
 * axis and reloads the integrator from the fields. step() advances c1, c3 and t by one
 * Euler-Richardson step, and update() rebuilds the matrix and arrow end points from the new
 * angles.
 */
package _users.murcia.fem.Demo.gyroscope;

import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

public class Gyroscope extends AbstractModel 
{
	/**
	 * Filled in by the GyroscopeSimulation constructor, which the constructor below calls.
	 */
	public GyroscopeSimulation _simulation = null;
	public GyroscopeView _view = null;
	public Gyroscope _model = this;

	public static String _getEjsModel() 
	{
		return "_users/murcia/fem/Demo/Gyroscope.xml"; 
	}
	
	public static java.util.ArrayList _getEjsResources()
	{
		java.util.ArrayList _ejsResources = new java.util.ArrayList();
    	_ejsResources.add("_users/murcia/fem/Demo/images/Gyroscope.gif"); /** image resource */
		return _ejsResources;
	}

	public static void main(String[] args) {  new Gyroscope(args); }

	public Gyroscope() { this(null, null, null, null, null, false); }
  
	public Gyroscope(String[] _arguments) 
	{
		this(null,null,null,null,_arguments,true);
	}
  
	public Gyroscope(String _name, java.awt.Frame _frame, java.net.URL _codebase, LauncherApplet _applet, String[] _arguments, boolean autoplayFirst) 
	{
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat _decimalFormat =  java.text.NumberFormat.getInstance();
		if (_decimalFormat instanceof java.text.DecimalFormat) 
		{ 
			((java.text.DecimalFormat) _decimalFormat).getDecimalFormatSymbols().setDecimalSeparator('.'); 
		}
		// The simulation constructor also resets the model, so the fields and integrator exist
		// before the arguments are processed.
		_simulation = new GyroscopeSimulation(this, _name, _frame, _codebase, autoplayFirst);
		_view = (GyroscopeView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	public View getView() {	return _view; }
 
	public Simulation getSimulation() { return _simulation; }
 
	/**
	 * Rebuilds the integrator from the current c1, c3, t and dt, so edits made while paused become
	 * the new starting point.
	 */
	public void _resetSolvers()
	{
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
 
	/**
	 * Integrates the state vector [c1, c3, t]; getRate gives each a constant rate, so c1 and c3
	 * change linearly in time.
	 */
	private class _ODE_evolution1 implements ODE 
	{         
		private org.opensourcephysics.numerics.EulerRichardson __solver = null;
		private double[] __state = null;
		private double _c1;
		private double _c3;
		private double _t;

		_ODE_evolution1() 
		{
			initArrays();
			resetSolver();
		}
		
		private void initArrays()
		{
			__state = new double[3];
		}
	
		void resetSolver()
		{
			int i=0;
			__state[i++] = c1;
			__state[i++] = c3;
			__state[i++] = t;      
			__solver = new org.opensourcephysics.numerics.EulerRichardson(this);
			__solver.initialize(dt);
		}

		void step()
		{
			// Keeps the solver's step size in step with dt if dt has changed since the last call.
			if(dt != __solver.getStepSize())
			{
				__solver.setStepSize(dt);
			}
			// The fields are copied in before each step and read back after it, so values changed
			// by sliders or initialize() since the last step are used.
			int i=0;
			__state[i++] = c1;
			__state[i++] = c3;
			__state[i++] = t;
			__solver.step();
			i=0;
			c1 = __state[i++];
			c3 = __state[i++];
			t = __state[i++];
			
		}
		
		public double[] getState()
		{
			return __state;
		}

		/**
		 * With w1 = 2π and dt = 0.05, c1 falls by about 0.314 rad per step, while c3 rises by
		 * w3·dt and t by dt.
		 */
		public void getRate(double[] _state,double[] _rate)
		{
			int j = 0;
			_c1 = _state[j++];
			_c3 = _state[j++];
			_t = _state[j++];
			
			int i = 0;
			_rate[i++] = _ODE_evolution1_1(_c1,_c3,_t);
			_rate[i++] = _ODE_evolution1_2(_c1,_c3,_t);
			_rate[i++] = 1.0;
		}

		private double _ODE_evolution1_1(double c1, double c3, double t)
		{
			return (-w1);
		}
		private double _ODE_evolution1_2(double c1, double c3, double t)
		{
			return (w3);
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;
  
	/**
	 * setW runs first because setAxis uses the new w1 and w3 to size the velocity and torque
	 * arrows.
	 */
	public void _initialization1()
	{
		setW();
		setAxis();
	}
	
	
	public void _constraints1()
	{
		setAxis();
	}

	static { ResourceLoader.addSearchPath("_users/murcia/fem/Demo/gyroscope/files"); }
static { ResourceLoader.addSearchPath("_users/murcia/fem/Demo/gyroscope/files/_users/murcia/fem/Demo"); }
static { ResourceLoader.addSearchPath("_users/murcia/fem/Demo"); }
static { Simulation.setPathToLibrary("../../../../../../"); }


	public double xmin = -100.;
	public double xmax = 100.;
	public double ymin= -100.;
	public double ymax = 100.;
	public double zmin= -50.;
	public double zmax = 150.;

	public double pi2 = 2*Math.PI;
	public int np=300;

	
	public double alpha = 0;
	public double beta = 0;
	public double zoom = 1;
	
	public double size = 4.0;
	public double size2 = 2.0*size;
	
	public double h = 140.;
	public double sx;
	public double sy;
	public double sz;
	
	public double sr;

	public double r = 50.;
	public double dh = 10.;
	public double lc = h/2;

	/**
	 * A 3×3 row-major matrix built from the Euler angles; it is allocated by reset() and is null
	 * before reset() and after _freeMemory().
	 */
	public double[] axis;

	public double c1 = 0;
	public double c2 = Math.PI/6.;
	public double c3 = 0;
	public double T1 =1;
	
	public double w1;
	public double w3 = pi2/T1;
	public double MgoverI =0.1;
	
  	public void setAxis()
  	{
  		// c2 is derived from the angle c2d in degrees: the default 150 gives (180 − 150)·π/180 =
  		// π/6.
  		c2 = (180.-c2d)*Math.PI/180.;

    	double cth=Math.cos(c1);
    	double sth=Math.sin(c1);
    	double cph=Math.cos(c2);
    	double sph=Math.sin(c2);
    	double cps=Math.cos(c3);
    	double sps=-Math.sin(c3);
    	
    	axis[0]=  -sth*cph*sps+cth*cps;
    	axis[1]= -cth*sps-sth*cph*cps;
    	axis[2]= sth*sph;
    	
    	axis[3] = sth*cps+cth*cph*sps;
    	axis[4] = -sth*sps+cth*cph*cps;
    	axis[5] = -cth*sph;
    	
    	// The third row is a unit vector, since sin²c2·(sin²c3 + cos²c3) + cos²c2 = 1; with c2 =
    	// π/6, sz = 0.866.
    	axis[6] = sph*sps;
    	axis[7] = sph*cps;
    	axis[8] = cph;
    	
    	sx=axis[6];
    	sy=axis[7];
    	sz=axis[8];
    	

    	// Scales the unit vector by lc and h to get two points along it: for example sz1 =
    	// 70·0.866 ≈ 60.6.
    	sx1 = lc*sx;
    	sy1 = lc*sy;    	
    	sz1 = lc*sz;

    	sx2 = h*sx;
    	sy2 = h*sy;
    	sz2 = h*sz;

    	// Each arrow length is wcst times the speed; w3z points straight along z.
    	w1x = wcst*w1*sx;
    	w1y = wcst*w1*sy;
    	w1z = wcst*w1*sz;
    	w3z = wcst*w3;

    	// Lies in the horizontal plane at right angles to the horizontal part of s, and its sign
    	// follows w1sgn.
    	tx1 = -w1sgn*w1*lc*sy;
    	ty1 = w1sgn*w1*lc*sx;
    	tz1 = 0;
    	
  	}
    
    public void setW()
    {
    	// T1 must be nonzero. With the defaults, w1 = 2π/1 ≈ 6.283 and w3 = 0.1·70/6.283 ≈ 1.114;
    	// reversing flips the sign of both.
    	w1 = w1sgn*pi2/T1;
    	w3 = MgoverI/zoom/zoom*lc/w1;
    }

	public double dt = 0.05;
	public double t;

	public double sx1,sy1,sz1;
	public double sx2,sy2,sz2;

	public void _method_for_reset_action() { _reset(); }

	public void _method_for_step_action() { _step(); }

	public void _method_for_initialize_action() { _initialize(); }

	public void _method_for_play_action() { _play(); }

	public void _method_for_pause_action() { _pause(); }

  	public double wcst = 30;
  	public double w1sgn = 1;
  	public boolean reverse = false;
  	/**
  	 * Takes its sign from the reverse check box and recomputes the speeds. The arrows pick up the
  	 * change on the next update().
  	 */
  	public void changeDirection()
  	{
  		if(reverse)
  		{
  			w1sgn = -1;
  		}
  		else
  		{
  			w1sgn = 1;
  		}
		setW();
  	}
  	
  	public double w1x,w1y,w1z;
  	public double w3z;
	
	public double tx1,ty1,tz1;
	
	public void _method_for_slider1_dragaction() { setW(); }

	public void _method_for_slider3_dragaction() { setW(); }

	public void _method_for_sliderR_dragaction() { setW(); }

	public void _method_for_checkBoxrev_action() { changeDirection(); }

	/**
	 * Sizes are full widths, twice the radius r or the half-thickness dh.
	 */
	public double _method_for_sphere_sizex()
	{
		return (2*r);
	}

	public double _method_for_sphere_sizey()
	{
		return (2*r);
	}

	public double _method_for_sphere_sizez()
	{
		return (2*dh);
	}

	public double _method_for_cilinder_sizex()
	{
		return (2*size);
	}

	public double _method_for_cilinder_sizey()
	{
		return (2*size);
	}

	public double _method_for_cilinder2_sizex()
	{
		return (2*size);
	}

	public double _method_for_cilinder2_sizey()
	{
		return (2*size);
	}

	public double c2d  = 150.;

	/**
	 * Runs a full initialization, so setAxis re-reads c2d and the integrator restarts from the
	 * current angles.
	 */
	public void _method_for_slider2_dragaction() { _initialize(); }

  public synchronized void reset() 
  {
		xmin = -100.;
		xmax = 100.;
		ymin= -100.;
		ymax = 100.;
		zmin= -50.;
		zmax = 150.;
		pi2 = 2*Math.PI;
		np = 300;
		alpha = 0;
		beta = 0;
		zoom = 1;
		size = 4.0;
		size2 = 2.0*size;
		h = 140.;
		r = 50.;
		dh = 10.;
		lc = h/2;
		// A fresh matrix is allocated on each reset, which also undoes _freeMemory().
		axis = new double[9];
		c1 = 0;
		c2 = Math.PI/6.;
		c3 = 0;
		T1 =1;
		w3 = pi2/T1;
		MgoverI =0.1;
		dt = 0.05;
		wcst = 30;
		w1sgn = 1;
		reverse = false;
		c2d = 150.;
	// Built last because its constructor reads c1, c3, t and dt.
	_ODEi_evolution1 = new _ODE_evolution1();
  }
  
  public synchronized void initialize()
  {
	_initialization1();
	_resetSolvers();
  }

  public synchronized void step()
  {
		_ODEi_evolution1.step();
  }
  
  public synchronized void update()
  {
	_constraints1();
  }
  
  /**
   * After this, step() and update() fail until reset() rebuilds the matrix and the integrator.
   */
  public void _freeMemory()  { axis = null;_ODEi_evolution1 = null;  System.gc(); }
  

	public String _externalInitCommand(String externalApp) 
	{
		StringBuffer cmd=new StringBuffer();
		return cmd.toString();
	}
	
	public synchronized void _externalSetValues(boolean flagCommand,org.colos.ejs.external.ExternalApp externalApp)
	{
	}
	
	public synchronized void _externalGetValues(boolean flagCommand,org.colos.ejs.external.ExternalApp externalApp)
	{
	}

}

/*
 * Simulates one large particle (index 0) among many small ones in a rectangular box; particles fly
 * freely, and velocities change only at discrete events. reset() sets the default parameters and
 * allocates the arrays, initialize() places the particles at random, and step() advances time
 * through the inner ODE class. That class packs x, vx, y, vy and t into one flat state array in
 * that order, hands it to an event-detecting solver, and unpacks the result back into the model
 * fields. Two state events handle wall rebounds and small-particle hits on the large particle; the
 * fields rebound, collision and horizontalRebound carry the chosen particle from an event's
 * evaluation to its action.
 */
package _users.murcia.fem.Demo.brownianMotion;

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

public class BrownianMotion extends AbstractModel {
	public BrownianMotionSimulation _simulation = null;
	public BrownianMotionView _view = null;
	public BrownianMotion _model = this; // Convenience reference for inner classes
	/**
	 * Box bounds are used both for the random initial placement and as the wall positions in the
	 * rebound event.
	 */
	public double xmin=0.0;
	public double xmax=10.0;
	public double ymin=0.0;
	public double ymax=10.0;
	public double t=0.0; // State variable t
	/**
	 * step() compares dt with the solver's step size on every call, so a change here takes effect
	 * on the next step.
	 */
	public double dt=0.05; // Time step
	/**
	 * The reversed velocity component is scaled by ep, so 1.0 keeps the speed and 0.5 halves it.
	 */
	public double ep=1.0; // Collisions with walls elasticity
	public double ed=1.0; // Collisions between particles elasticity
	/**
	 * reset() sizes all six arrays from n; index 0 is the large particle and 1..n-1 are the small
	 * ones.
	 */
	public int n=150; // Number of particles
	public double[] x; // Array of x-position
	public double[] vx; // Array of x-velocities
	public double[] y; // Array of y-position
	public double[] vy; // Array of y-velocities
	public double[] diameter; // Array of particle diameters
	public double[] mass; // Array of particle masses
// Control Variables
	public double TOLERANCE=0.001; // Rebounding tolerance
	/**
	 * These three fields are written inside userEvaluate and read by the matching action, so they
	 * describe only the most recent evaluation.
	 */
	public boolean horizontalRebound; // true if the rebound occurs on a side wall
	public int rebound; // index of particle that rebounds with a wall
	public int collision; // index of particle that collides with the big particle
// Inner Class for model evolution
	private _ODE_evolution1 _ODEi_evolution1;

	static {
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo/brownianMotion/files");
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo/brownianMotion/files/_users/murcia/fem/Demo");
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
		Simulation.setPathToLibrary("../../../../../../");
	}

  public static String _getEjsModel() {return "_users/murcia/fem/Demo/BrownianMotion.xml";}
  public static ArrayList _getEjsResources()  {
    ArrayList list = new ArrayList();
		list.add("_users/murcia/fem/Demo/images/BownianMotion.gif");
		return list;
	}

	public static void main (String[] args) {
		new BrownianMotion(args);
	}

	public BrownianMotion () {this(null,null,null,null,null,false);}
	public BrownianMotion (String[] _args) {this(null,null,null,null,_args,true);}
	/**
	 * The simulation must exist before _view can be read from it, and arguments are processed only
	 * after both are set.
	 */
	public BrownianMotion (String _name, Frame _frame, URL _codebase, LauncherApplet _applet,String[] _args, boolean autoplayFirst) {
		__theArguments = _args; __theApplet = _applet;
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
		}
		_simulation = new BrownianMotionSimulation(this,_name,_frame,_codebase,autoplayFirst);
		_view = (BrownianMotionView) _simulation.getView();
		_simulation.processArguments(_args);
	}

	public View getView() {return _view;}
	public Simulation getSimulation() {return _simulation;}

	/**
	 * Copies the current field values into the solver state; needed whenever the fields change
	 * outside step(), as after initialization.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	public String _externalInitCommand (String _external_name) {
		StringBuffer _result = new StringBuffer();
		return _result.toString();
	}

	public synchronized void _externalSetValues (boolean _resetting, ExternalApp _externalApp) {
	}

	public synchronized void _externalGetValues (boolean _disposing, ExternalApp _externalApp) {
	}

// Initialization code group
	public void _initialization1 () {
		// The large particle gets mass 50 and diameter 1.0, against the defaults of 1.0 and 0.1
		// that reset() gives every particle.
		mass[0] = 50.0;
		diameter[0] = 1.0;
		// Initialization of the big particle
		x[0] = 0.5*(xmin+xmax);
		vx[0] = 0.0;
		y[0] = 0.5*(ymin+ymax);
		vy[0] = 0.0;
		// Initialization of the "water" particles
		int number = 0;
		boolean legal;
		// Each attempt redraws every small particle; at most 50 attempts are made, and the overlap
		// check stops at the first particle touching the large one.
		do {
			number++;
			// Random inicialitzation
			for (int i=1;i<n;i++) {
				// Keeps each centre at least half a diameter from both walls: with bounds 0..10
				// and diameter 0.1, x falls in [0.05, 9.95).
				x[i] = xmin+0.5*diameter[i]+(xmax-xmin-diameter[i])*Math.random();
				// Velocity is uniform over plus or minus half the box width, so [-5, 5) for a box
				// 10 wide.
				vx[i] = (xmax-xmin)*(Math.random()-0.5);
				y[i] = ymin+0.5*diameter[i]+(ymax-ymin-diameter[i])*Math.random();
				vy[i] = (ymax-ymin)*(Math.random()-0.5);
			}
			// Check particles inside the big particle
			int i=1;
			legal = true;
			while (legal && i<n) {
				double dx = x[0]-x[i];
				double dy = y[0]-y[i];
				double d = (diameter[i]+diameter[0])/2.0;
				// Compares squared distance with squared contact distance: d = (0.1+1.0)/2 = 0.55,
				// so a small particle whose centre is 0.5 away fails.
				legal = dx*dx+dy*dy>=d*d;
				i++;
			}
		} while (!legal && number <50);
		// After 50 failed attempts the last overlapping layout is kept and only a message is
		// printed.
		if (!legal) _println ("Illegal state!");
	}

	public void _method_for_Play_action() {
		 _play ();
	}

	public void _method_for_Pause_action() {
		 _pause ();
	}

	public void _method_for_Step_action() {
		 _step ();
	}

	public void _method_for_Reset_action() {
		 _reset ();
	}

	/**
	 * Trace callbacks follow the large particle's position.
	 */
	public double _method_for_Trace_x () {
		return x[0];
	}

	public double _method_for_Trace_y () {
		return y[0];
	}

	/**
	 * Arrays are reallocated before the ODE object is built, because its constructor sizes its
	 * buffers from them and packs their values.
	 */
	public synchronized void reset() {
		xmin = 0.0;
		xmax = 10.0;
		ymin = 0.0;
		ymax = 10.0;
		t = 0.0;
		dt = 0.05;
		ep = 1.0;
		ed = 1.0;
		n = 150;
		x = new double[n];
		vx = new double[n];
		y = new double[n];
		vy = new double[n];
		diameter = new double[n];
		for (int i=0;i<n;i++) diameter[i] = 0.100000;
		mass = new double[n];
		for (int i=0;i<n;i++) mass[i] = 1.000000;
		TOLERANCE = 0.001;
// Creation of model inner classes:
		_ODEi_evolution1 = new _ODE_evolution1 ();
	}

	/**
	 * Positions must be set before the solvers are reset, since resetting copies the fields into
	 * the solver state.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	public synchronized void step () {
		_ODEi_evolution1.step();
	}

	public synchronized void update() {
	}

	/**
	 * Loaded on the first resetSolver call and reused afterwards.
	 */
	static Class eulerRichardsonClass;

    public void _freeMemory () {
		x = null;
		vx = null;
		y = null;
		vy = null;
		diameter = null;
		mass = null;
		_ODEi_evolution1 = null;
        System.gc();
	}

	// Loads a class by name, failing with NoClassDefFoundError if it is missing
	static Class loadClass (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

// Inner class to manage the model ODE evolution.
	private class _ODE_evolution1 implements ODE {
		/**
		 * Layout is x[0..n-1], vx, y, vy, then t, so the length is 4n+1, which is 601 for n=150.
		 */
		private ODEBisectionEventSolver __solver = null;
		private double[] __state=null;
		/**
		 * Scratch copies filled by getRate and evaluate, so the solver's trial states never
		 * overwrite the model fields.
		 */
		private double[] _x;
		private double[] _vx;
		private double[] _y;
		private double[] _vy;
		private double _t;
		_ODE_evolution1 () {
			initArrays();
			resetSolver();
		}
		
		private void initArrays() {
			__state = new double[1+x.length+vx.length+y.length+vy.length];
			_x = new double[x.length];
			_vx = new double[vx.length];
			_y = new double[y.length];
			_vy = new double[vy.length];
		}
		
		private boolean arraysChanged() {
			if(x.length!=_x.length) return true;
			if(vx.length!=_vx.length) return true;
			if(y.length!=_y.length) return true;
			if(vy.length!=_vy.length) return true;
			return false;
		}
		
		/**
		 * Builds a fresh solver on each call and registers both events; the integrator class is
		 * located by name through loadClass.
		 */
		void resetSolver () {
			if(arraysChanged()) initArrays();
			int __pos=0;
			for (int _index=0,n=x.length;_index<n;_index++)
				__state[__pos++] = x[_index];
			for (int _index=0,n=vx.length;_index<n;_index++)
				__state[__pos++] = vx[_index];
			for (int _index=0,n=y.length;_index<n;_index++)
				__state[__pos++] = y[_index];
			for (int _index=0,n=vy.length;_index<n;_index++)
				__state[__pos++] = vy[_index];
			__state[__pos++] = t;
			__solver = new ODEBisectionEventSolver (this,eulerRichardsonClass==null?(eulerRichardsonClass = BrownianMotion.loadClass("org.opensourcephysics.numerics.EulerRichardson")):eulerRichardsonClass);
			__solver.addEvent(new _ODE_evolution1_Event1 ());
			__solver.addEvent(new _ODE_evolution1_Event2 ());
			__solver.initialize(dt);
		}
		/**
		 * Copying the fields in first lets edits made between steps take effect; the values after
		 * the step are copied back out.
		 */
		void step () {
			if(arraysChanged()) resetSolver();
			if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
			int __pos=0;
			for (int _index=0,n=x.length;_index<n;_index++)
				__state[__pos++] = x[_index];
			for (int _index=0,n=vx.length;_index<n;_index++)
				__state[__pos++] = vx[_index];
			for (int _index=0,n=y.length;_index<n;_index++)
				__state[__pos++] = y[_index];
			for (int _index=0,n=vy.length;_index<n;_index++)
				__state[__pos++] = vy[_index];
			__state[__pos++] = t;
			__solver.step();
			__pos=0;
			for (int _index=0,n=x.length;_index<n;_index++)
				x[_index] = __state[__pos++];
			for (int _index=0,n=vx.length;_index<n;_index++)
				vx[_index] = __state[__pos++];
			for (int _index=0,n=y.length;_index<n;_index++)
				y[_index] = __state[__pos++];
			for (int _index=0,n=vy.length;_index<n;_index++)
				vy[_index] = __state[__pos++];
			t = __state[__pos++];
		}
		public double[] getState() {
			return __state;
		}
		/**
		 * Rates are dx/dt=vx, dvx/dt=0, dy/dt=vy, dvy/dt=0 and dt/dt=1, so motion between events
		 * is straight and at constant speed.
		 */
		public void getRate (double[] _state, double[] _rate) {
			int __pos=0;
			for (int _index=0,n=x.length;_index<n;_index++)
				_x[_index] = _state[__pos++];
			for (int _index=0,n=vx.length;_index<n;_index++)
				_vx[_index] = _state[__pos++];
			for (int _index=0,n=y.length;_index<n;_index++)
				_y[_index] = _state[__pos++];
			for (int _index=0,n=vy.length;_index<n;_index++)
				_vy[_index] = _state[__pos++];
			_t = _state[__pos++];
			__pos=0;
			for (int _index=0,n=x.length;_index<n;_index++)
				_rate[__pos++] = _ODE_evolution1_1 (_index,_x,_vx,_y,_vy,_t);
			for (int _index=0,n=vx.length;_index<n;_index++)
				_rate[__pos++] = _ODE_evolution1_2 (_index,_x,_vx,_y,_vy,_t);
			for (int _index=0,n=y.length;_index<n;_index++)
				_rate[__pos++] = _ODE_evolution1_3 (_index,_x,_vx,_y,_vy,_t);
			for (int _index=0,n=vy.length;_index<n;_index++)
				_rate[__pos++] = _ODE_evolution1_4 (_index,_x,_vx,_y,_vy,_t);
			_rate[__pos++] = 1;
		}
		private double _ODE_evolution1_1 (int _index, double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
			return _vx[_index];
		}
		private double _ODE_evolution1_2 (int _index, double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
			return 0;
		}
		private double _ODE_evolution1_3 (int _index, double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
			return _vy[_index];
		}
		private double _ODE_evolution1_4 (int _index, double[] _x, double[] _vx, double[] _y, double[] _vy, double _t) {
			return 0;
		}
		
		private class _ODE_evolution1_Event1 implements StateEvent {
			public String toString() {
				return "Rebounding with walls";
			}
			public double getTolerance() {
				return TOLERANCE;
			}
			
			/**
			 * Unpacks the trial state into the scratch arrays rather than into the model fields.
			 */
			public double evaluate (double[] _state) {
				int __pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					_x[_index] = _state[__pos++];
				for (int _index=0,n=vx.length;_index<n;_index++)
					_vx[_index] = _state[__pos++];
				for (int _index=0,n=y.length;_index<n;_index++)
					_y[_index] = _state[__pos++];
				for (int _index=0,n=vy.length;_index<n;_index++)
					_vy[_index] = _state[__pos++];
				_t = _state[__pos++];
				return userEvaluate(_x,_vx,_y,_vy,_t);
			}
			/**
			 * Returns the smallest gap between a particle's edge and a wall it is moving toward.
			 * With diameter 0.1, y=0.0505 and vy<0, the gap is 0.0005, which is below 0.001, so
			 * that particle is chosen. A particle moving away from a wall, such as one just
			 * rebounded, is never chosen.
			 */
			public double userEvaluate (double[] x, double[] vx, double[] y, double[] vy, double t) {
				double min = TOLERANCE;
				// A later check replaces the chosen particle only when its gap is smaller still.
				for (int i=0;i<n;i++) {
					double dify = y[i] - ymin - diameter[i]/2;
					if (vy[i] < 0 && dify < min) {
						horizontalRebound = false;
						rebound = i;
						min = dify;
					}
					dify = ymax-diameter[i]/2-y[i];
					if (vy[i] > 0 && dify < min) {
						horizontalRebound = false;
						rebound = i;
						min = dify;
					}
					double difx = x[i] - xmin - diameter[i]/2;
					if (vx[i] < 0 && difx < min) {
						horizontalRebound = true;
						rebound = i;
						min = difx;
					}
					difx = xmax-diameter[i]/2-x[i];
					if (vx[i] > 0 && difx < min) {
						horizontalRebound = true;
						rebound = i;
						min = difx;
					}
				}
				return min;
			}
			/**
			 * Reads __state, the array the solver holds through getState, flips the stored
			 * velocity component, and writes everything back so integration resumes from the
			 * rebounded state.
			 */
			public boolean action() {
				int __pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					x[_index] = __state[__pos++];
				for (int _index=0,n=vx.length;_index<n;_index++)
					vx[_index] = __state[__pos++];
				for (int _index=0,n=y.length;_index<n;_index++)
					y[_index] = __state[__pos++];
				for (int _index=0,n=vy.length;_index<n;_index++)
					vy[_index] = __state[__pos++];
				t = __state[__pos++];
				// Each event reverses one velocity component of one particle.
				if(horizontalRebound)
					vx[rebound] = -ep*vx[rebound];
				else
					vy[rebound] = -ep*vy[rebound];
				__pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					__state[__pos++] = x[_index];
				for (int _index=0,n=vx.length;_index<n;_index++)
					__state[__pos++] = vx[_index];
				for (int _index=0,n=y.length;_index<n;_index++)
					__state[__pos++] = y[_index];
				for (int _index=0,n=vy.length;_index<n;_index++)
					__state[__pos++] = vy[_index];
				__state[__pos++] = t;
				return false;
			}
		}
		
		private class _ODE_evolution1_Event2 implements StateEvent {
			public String toString() {
				return "Collisions";
			}
			public double getTolerance() {
				return TOLERANCE;
			}
			
			public double evaluate (double[] _state) {
				int __pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					_x[_index] = _state[__pos++];
				for (int _index=0,n=vx.length;_index<n;_index++)
					_vx[_index] = _state[__pos++];
				for (int _index=0,n=y.length;_index<n;_index++)
					_y[_index] = _state[__pos++];
				for (int _index=0,n=vy.length;_index<n;_index++)
					_vy[_index] = _state[__pos++];
				_t = _state[__pos++];
				return userEvaluate(_x,_vx,_y,_vy,_t);
			}
			/**
			 * For each small particle approaching the large one, computes squared centre distance
			 * minus squared contact distance. A negative dot product of relative position and
			 * relative velocity means approach. Centres 0.5 apart with contact 0.55 give
			 * 0.25-0.3025 = -0.0525.
			 */
			public double userEvaluate (double[] x, double[] vx, double[] y, double[] vy, double t) {
				double min = TOLERANCE;
				// Check collisions with the big particle
				for (int i=1;i<n;i++) {
					double difx = x[0]-x[i];
					double dify = y[0]-y[i];
					double d = (diameter[i]+diameter[0])/2;
					double dist = difx*difx + dify*dify - d*d;
					if ((dist < min) && (difx*(vx[0]-vx[i])+dify*(vy[0]-vy[i]) < 0)) {
						collision = i;
						min = dist;
					}
				}
				return min;
			}
			public boolean action() {
				int __pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					x[_index] = __state[__pos++];
				for (int _index=0,n=vx.length;_index<n;_index++)
					vx[_index] = __state[__pos++];
				for (int _index=0,n=y.length;_index<n;_index++)
					y[_index] = __state[__pos++];
				for (int _index=0,n=vy.length;_index<n;_index++)
					vy[_index] = __state[__pos++];
				t = __state[__pos++];
				// Builds the unit normal pointing from the colliding particle toward the large
				// one.
				double dx =x[0]-x[collision];
				double dy = y[0]-y[collision];
				double dist = Math.sqrt(dx*dx+dy*dy);
				dx = dx/dist;
				dy = dy/dist;
				// Splits both velocities into components along the normal and along the tangent
				// (-dy, dx); only the normal components change.
				double vnC = vx[collision]*dx+vy[collision]*dy;
				double vtC = -vx[collision]*dy+vy[collision]*dx;
				double vn0 = vx[0]*dx + vy[0]*dy;
				double vt0 = -vx[0]*dy + vy[0]*dx;
				// With ed=1, masses 1 and 50, vnC=2 and vn0=0: vnC1 = 2-4/1.02 ≈ -1.92 and vn01 =
				// 4/51 ≈ 0.078, so momentum stays 2.
				double vnC1 = vnC + (1+ed)*(vn0-vnC)/(1+mass[collision]/mass[0]);
				double vn01 = vn0 + (1+ed)*(vnC-vn0)/(1+mass[0]/mass[collision]);
				// Return to cartesian
				vx[collision] = vnC1*dx - vtC*dy;
				vy[collision] = vnC1*dy + vtC*dx;
				vx[0] = vn01*dx - vt0*dy;
				vy[0] = vn01*dy + vt0*dx;
				// Writing the velocities back into __state lets the solver continue from the
				// post-collision values.
				__pos=0;
				for (int _index=0,n=x.length;_index<n;_index++)
					__state[__pos++] = x[_index];
				for (int _index=0,n=vx.length;_index<n;_index++)
					__state[__pos++] = vx[_index];
				for (int _index=0,n=y.length;_index<n;_index++)
					__state[__pos++] = y[_index];
				for (int _index=0,n=vy.length;_index<n;_index++)
					__state[__pos++] = vy[_index];
				__state[__pos++] = t;
				return false;
			}
		}
	}
}

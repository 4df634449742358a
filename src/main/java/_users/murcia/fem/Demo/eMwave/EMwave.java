package _users.murcia.fem.Demo.eMwave;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of a wave moving along +y: Ez and Bx are sampled at n points on the y axis, with E and B
 * readouts at one chosen point yp.
 */
public class EMwave extends AbstractModel {
	public EMwaveSimulation _simulation = null;
	public EMwaveView _view = null;
	public EMwave _model = this;
	
 /**
  * Gets the _ejsModel attribute of the EMwave object
  *
  * @return   The _ejsModel value
  */
 public static String _getEjsModel() {
	    return "_users/murcia/fem/Demo/EMwave.xml";}

/**
 * Gets the _ejsResources attribute of the EMwave object
 *
 * @return   The _ejsResources value
 */
public static ArrayList _getEjsResources() {
	    return new ArrayList();}

/**
 * Starts the simulation as a standalone application
 */
public static void main(String[] args){ new EMwave(args);}

public EMwave(){this(null,null,null,null,null,false);}

public EMwave(String[] args) { this(null,null,null,null,args,true);}

public EMwave(String _name, Frame _parent, URL _codebase, LauncherApplet _mainapplet,String[] _args, boolean autoplayFirst) {
  __theArguments = _args; __theApplet = _mainapplet;
  java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
  if (nf instanceof java.text.DecimalFormat) {
  java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) nf).getDecimalFormatSymbols(); dfs.setDecimalSeparator('.');
  }
	// The simulation constructor puts the view into _view, so the cast below needs that view to be
	// an EMwaveView.
	_simulation = new EMwaveSimulation(this,_name,_parent,_codebase,autoplayFirst);
	_view = (EMwaveView) _simulation.getView();
	// Arguments are applied only after the simulation and view exist.
	_simulation.processArguments(_args);
}

	/**
	 * Gets the view
	 *
	 * @return   The view value
	 */
	public View getView() {return _view;} 

	/**
	 * Gets the simulation
	 *
	 * @return   The simulation value
	 */
	public Simulation getSimulation() {return _simulation;} 

	public void _resetSolvers() {
		_external.resetIC();
	}

	public String _externalInitCommand(String _input) {
		StringBuffer _result = new StringBuffer();
		return _result.toString();
	}

	public synchronized void _externalSetValues(boolean _ifQuestion, ExternalApp _app) {
	}

	public synchronized void _externalGetValues(boolean _ifQuestion, ExternalApp _app) {
	}


    /* Declaration of the variables */

/** xmin */
	public double xmin=-100;	
/** xmax */
	public double xmax=100;	
/** ymin */
	public double ymin=0;	
/** ymax */
	public double ymax=400;	
/** zmin */
	public double zmin=-100;	
/** zmax */
	public double zmax=100;	
/** alpha */
	public double alpha=0.5235987755982988;	
/** beta */
	public double beta=0.7853981633974483;	
/** zoom */
	public double zoom=1.5;	
/** t */
	public double t=0;	
/** dt */
	public double dt=0.05;	
/** E0 */
	public double E0=50;	
/** Bmax */
	public double Bmax=20;	
/** Velocidad en el eje y */
	public double Vy=20;	
/** B0 */
	public double B0;	
/** n */
	public int n=96;	
/** Ez */
	public double [] Ez;	
/** Bx */
	public double [] Bx;	
/** x */
	public double [] x;	
/** y */
	public double [] y;	
/** z */
	public double [] z;	
/** Longitud de onda */
	public double wavelength;	
/** Periodo */
	public double period=5;	
/** PI2 */
	public double PI2=6.283185307179586;	
/** omega */
	public double omega=PI2/period;	
/** k=2pi/landa */
	public double k=PI2/wavelength;	
/** Point's y */
	public double yp=201.984;	
/** Delta y */
	public double dy=(ymax-ymin)/n;	
/** Id of the vector that corresponds to yp */
	public int id=(int)(yp/dy);	
/** E inside the model */
	public double E;	
/** B inside the model */
	public double B;	
/** size */
	public double size=6;	
/** Es inside the model */
	public double Es;	

	/** Registers the resource search paths and the library path */
	static {
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo/eMwave/files");
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo/eMwave/files/_users/murcia/fem/Demo");
		ResourceLoader.addSearchPath("_users/murcia/fem/Demo");
		Simulation.setPathToLibrary("../../../../../../");
	} /* end of block */


    /* Methods for each stage of the simulation */

/**
  * Method _initialization1 */
	public void _initialization1() {
		// varinit must run first so k and B0 are set; getID then reads Ez as filled by reset,
		// before any update has run.
		varinit();
		getID();
		for (int i=0;i<n;i++) {
			x[i]=0;
			// Points run from ymin to ymax-dy, all on the y axis.
			y[i]=ymin+dy*i;
			z[i]=0;
			}
	}


/**
  * Method _evolution1 */
	public void _evolution1() {
		t+=dt;
	}


/**
  * Method _constraints1 */
	public void _constraints1() {
		for (int i=0;i<n;i++) {   
			// Ez and Bx stay in phase and move toward +y at Vy; since k*Vy equals omega this is
			// sin(k*y - omega*t).
			Ez[i]=E0*Math.sin(k*(y[i]-Vy*t));
			Bx[i]=B0*Math.sin(k*(y[i]-Vy*t)); }
		// Refreshes the point readouts from the fields just computed.
		getID();
	}


/**
  * Method varinit.
  *
  */
	public void varinit() {
		omega=PI2/period;
		// For example, period 5 and Vy 20 give omega about 1.257, k about 0.0628, wavelength =
		// Vy*period = 100 and B0 = 50/20 = 2.5.
		k= omega/Vy;
		wavelength = PI2/k;
		B0 = E0/Vy;
		// Restarting at t=0 and pausing means a changed parameter shows the wave from its start;
		// the slider's release action resumes play.
		t=0;
		_pause();
	}

/**
  * Method getID.
  *
  */
	public void getID() {
		// Snaps yp onto the grid: 201.984/(400/96) is about 48.48, so id is 48 and yp becomes 200.
		// yp = ymax, the slider's end, takes the last point, n-1.
		id=Math.min((int)(yp/dy),n-1);
		yp=id*dy;
		E=1.5*Ez[id];
		Es=1.5*Ez[0];
		B=20*Bx[id];
	}


/**
  * Method _method_for_sliderT_dragaction
  */
	public void _method_for_sliderT_dragaction() {
		// Dragging restarts and pauses with the new value; the matching action resumes play.
		varinit();

	}

/**
  * Method _method_for_sliderT_action
  */
	public void _method_for_sliderT_action() {
		_play();

	}

/**
  * Method _method_for_sliderEz_dragaction
  */
	public void _method_for_sliderEz_dragaction() {
		varinit();

	}

/**
  * Method _method_for_sliderEz_action
  */
	public void _method_for_sliderEz_action() {
		_play();

	}

/**
  * Method _method_for_sliderVy_dragaction
  */
	public void _method_for_sliderVy_dragaction() {
		varinit();

	}

/**
  * Method _method_for_sliderVy_action
  */
	public void _method_for_sliderVy_action() {
		_play();

	}

/**
  * Method _method_for_play_action
  */
	public void _method_for_play_action() {
		_play();

	}

/**
  * Method _method_for_reset_action
  */
	public void _method_for_reset_action() {
		_reset();

	}

/**
  * Method _method_for_pause_action
  */
	public void _method_for_pause_action() {
		_pause();

	}

/**
  * Method _method_for_sliderID_dragaction
  */
	public void _method_for_sliderID_dragaction() {
		getID();

	}


/**
  * Resets the variables to their initial values */
	public synchronized void reset() {
	/* Initialization of the variables */
xmin=-100;	
xmax=100;	
ymin=0;	
ymax=400;	
zmin=-100;	
zmax=100;	
alpha=0.5235987755982988;	
beta=0.7853981633974483;	
zoom=1.5;	
t=0;	
dt=0.05;	
E0=50;	
Bmax=20;	
Vy=20;	
n=96;	
// n must be set before the arrays are sized; Ez holds E0 everywhere until the first update.
Ez = new double[n];
for (int i=0;i<n;i++) 
Ez[i] = E0;
Bx = new double[n];
x = new double[n];
for (int i=0;i<n;i++) 
x[i] = 0;
y = new double[n];
for (int i=0;i<n;i++) 
y[i] = 0;
z = new double[n];
for (int i=0;i<n;i++) 
z[i] = 0;
period=5;	
PI2=6.283185307179586;	
omega=PI2/period;	
k=PI2/wavelength;	
yp=201.984;	
// dy and id depend on ymin, ymax, n and yp, so they come after them.
dy=(ymax-ymin)/n;	
id=(int)(yp/dy);	
size=6;	

	}

/**
  * Method initialize */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

/**
  * Method step */
	public synchronized void step() {
		_evolution1();
	}

/**
  * Method update */
	public synchronized void update() {
		_constraints1();
	}

/**
  * Method _freeMemory */
	public void _freeMemory() {
// After this the arrays must be reallocated by reset before initialize or update runs again.
Ez = null;
Bx = null;
x = null;
y = null;
z = null;
System.gc();
	}
} /* end of class EMwave */

package _users.murcia.fem.Demo.rotationalPendulum;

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

/**
 * Ejs model of a rotational pendulum.
 */
public class RotationalPendulum extends AbstractModel {       

  /**
   * The simulation that encloses this model.
   */
  public RotationalPendulumSimulation _simulation = null;
  /**
  * The view used to display the model.
  */
  public RotationalPendulumView _view = null; 
  /**
  * This model itself.
  */
  public RotationalPendulum _model = this; 

  /**
   * Obtains the name of the model.
   * @return String
   */
  public static String _getEjsModel () { return "_users/murcia/fem/Demo/RotationalPendulum.xml";  }

  /**
   * Obtains a list of the resources files to be included in the jar file.
   * @return ArrayList
   */
  public static ArrayList _getEjsResources () {
    ArrayList list = new ArrayList();
    list.add("_users/murcia/fem/Demo/images/RotationalPendulum.gif");
    return list;
  }                
  
  static{
    // Sets the path for this class
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/rotationalPendulum/files");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/rotationalPendulum/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary ("../../../../../../");
  }
    
  /**
  * Runs the model as a standalone application.
  * @param _args String[]
  */
  public static void main (String[] _args) {
    new RotationalPendulum (_args);
  }
  
  /**
  * The constructor of the Ejs model used in Easy Java Simulations.
  */
  public RotationalPendulum () {
    this (null,null,null,null,null,false);
  }
  
  /**
  * The constructor of the Ejs model used in OSP.
  */
  public RotationalPendulum (String[] _args) {
    this (null,null,null,null,_args,true);
  }

  /**
   * The constructor of the Ejs model.
   * @param viewname String
   * @param viewparent Frame
   * @param codebase URL
   * @param anApplet LauncherApplet
   * @param _args String[]
   * @param autoplayFirst boolean
   */
  public RotationalPendulum (String viewname, Frame viewparent, URL codebase, LauncherApplet anApplet, String[] _args, boolean autoplayFirst) {
    __theArguments = _args;
    __theApplet = anApplet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
    }
    // The simulation constructor stores itself and the new view back into this model and calls
    // reset(), so both exist once it returns.
    _simulation = new RotationalPendulumSimulation(this,viewname,viewparent,codebase,autoplayFirst);
    _view = (RotationalPendulumView) _simulation.getView();
    // Arguments are applied only after the view exists.
    _simulation.processArguments(_args);    
  }
  
  /**
   * Obtains the view.
   * @return View
   */
  public View getView() { return _view; };
  /**
   * Obtains the simulation.
   * @return Simulation
   */
  public Simulation getSimulation() { return _simulation; }
  
  /**
   * Resets the solvers, by setting the correct initial conditions and
   * resetting the solver.
   */
  public void _resetSolvers () {
    // Reloads the solver from the current fields, so the fields must already hold the starting
    // values.
    _ODEi_evolution1.resetSolver();    
    _external.resetIC(); // Remember to reset also the external systems
  }  
                                                                  
  /**
   * Obtains the commands sent to external systems upon initialization.
   * @param aName String
   * @return String
   */
  public String _externalInitCommand (String aName) {
    return new StringBuffer().toString();
  } 
  
  /**
   * Modifies variables using the value of external ones.
   * @param fixedOnly boolean
   * @param _external ExternalApp
   */
  public synchronized void _externalSetValues(boolean fixedOnly, ExternalApp _external) {
  }
  
  /**
   * Pass variable values to external ones.
   * @param fixedOnly boolean
   * @param _external ExternalApp
   */
  public synchronized void _externalGetValues(boolean fixedOnly, ExternalApp _external) {
  } 
         
  /**
   * Declaration of variables
   */                                                                      

  public double time = 0.0;  
  /**
   * These state variables are integrated by _ODE_evolution1 in the order theta, vtheta, sigma,
   * vsigma, time.
   */
  public double theta = 0.0;  
  public double vtheta = 0.0;  
  public double sigma = 0.0;  
  public double vsigma = 0.0;  
  public double omega2 = 52.6;  
  public double alpha = 1.3;  
  public double beta = 6.4;  
  public double gamma = 79.4;  
  public double cp = 0.02;  
  public double u = 0.0;  
  public double inittheta = 0.1;  
  public double initsigma = 0.0;    
  public double h1 = 4.0;  
  public double h2 = 2.0;  
  public double h3 = 2.2;  
  public double h4 = 3.0;  
  public double h5 = 4.0;  
  public double r1 = 1.3;  
  public double r2 = 0.5;  
  public double r3 = 0.5;  
  public double r4 = 0.3;  
  public double r5 = 0.2;  
  /**
   * p1, p2, q1, q2 and t1 to t3 are set by _constraints1 and stay 0.0 until the first update().
   */
  public double p1 ;  
  public double p2 ;  
  /**
   * p3 is computed here and in reset() only, so changing h1 or h2 later has no effect until the
   * next reset. The defaults give 6.0.
   */
  public double p3 = h1+h2;  
  public double q1 ;  
  public double q2 ;  
  public double t1 ;  
  public double t2 ;  
  public double t3 ;   
  /**
   * These stay null until reset() allocates nine entries each. _constraints1 fails before that and
   * after _freeMemory.
   */
  public double [] axis2 ;  
  public double [] axis3 ;  
  public double [] axis4 ;  
  public double [] axis5 ; 


private _ODE_evolution1 _ODEi_evolution1;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            

/**
 * Starts from inittheta and initsigma (0.1 and 0.0 by default) at rest. reset() instead puts theta
 * at 0.0.
 */
public void _initialization1 () {
  theta = inittheta; 
  vtheta = 0.0; 
  sigma = initsigma; 
  vsigma = 0.0; 
  time = 0.0; 
}                    
                                            
                                                                                                                                                                                                                                                                                    
/**
 * RK4 system over [theta, vtheta, sigma, vsigma, time]. resetSolver, step and getRate must all use
 * this index order.
 */
private class _ODE_evolution1 implements ODE  {
  private RK4 __solver = null;
  private double[] __state = null;
  private double _theta, _vtheta, _sigma, _vsigma, _time;
  
  _ODE_evolution1 () {
    initArrays();
    resetSolver();
  }
  
  private void initArrays () {
    __state = new double[5];
  }                            
  
  void resetSolver () {
    int index = 0;
    __state[index++] = theta;
    __state[index++] = vtheta;
    __state[index++] = sigma;
    __state[index++] = vsigma;
    __state[index++] = time;
	  
	  
    // A new RK4 discards any internal state of the previous solver. The step is fixed at 0.01.
    __solver = new RK4(this);
    __solver.initialize(0.01);
  }   
  
  void step () {
    // Restores the 0.01 step if anything changed it.
    if (0.01!=__solver.getStepSize()) __solver.setStepSize(0.01); // Check for step size
    int index = 0;
    // Fields are copied in before every step, so edits made between steps (such as Freeze) are
    // integrated from.
    __state[index++] = theta;
    __state[index++] = vtheta;
    __state[index++] = sigma;
    __state[index++] = vsigma;
    __state[index++] = time;
	  
	  
    // RK4 advances __state in place. It is read back into the fields below.
    __solver.step();
    index = 0;
    theta = __state[index++];
    vtheta = __state[index++];
    sigma = __state[index++];
    vsigma = __state[index++];
    time = __state[index++];
  }
  
  public double [] getState () { return __state; }
  
  public void getRate(double [] _state_, double []_rate_) {
    int index = 0;
    // _theta and the other underscored fields are scratch storage shared by every call.
    _theta = _state_[index++];
    _vtheta = _state_[index++];
    _sigma = _state_[index++];
    _vsigma = _state_[index++];
    _time = _state_[index++];
    index = 0;
    _rate_[index++] = _ODE_evolution1_1(_theta,_vtheta,_sigma,_vsigma,_time);
    _rate_[index++] = _ODE_evolution1_2(_theta,_vtheta,_sigma,_vsigma,_time);
    _rate_[index++] = _ODE_evolution1_3(_theta,_vtheta,_sigma,_vsigma,_time);
    _rate_[index++] = _ODE_evolution1_4(_theta,_vtheta,_sigma,_vsigma,_time);
    // A time rate of 1 makes state[4] advance by the step size, 0.01 per step.
    _rate_[index++] = 1.0;
  }
                                                                                                                                                                                                                                                                                                                                                                                                                                             
  private double _ODE_evolution1_1 (double _theta, double _vtheta, double _sigma, double _vsigma, double _time) {return(_vtheta    ); }
  /**
   * f1 and f2 take (theta, sigma, vtheta, vsigma), which is not the state order.
   */
  private double _ODE_evolution1_2 (double _theta, double _vtheta, double _sigma, double _vsigma, double _time) {return(f1( _theta,  _sigma,  _vtheta,  _vsigma)    ); }
  private double _ODE_evolution1_3 (double _theta, double _vtheta, double _sigma, double _vsigma, double _time) {return(_vsigma    ); }
  private double _ODE_evolution1_4 (double _theta, double _vtheta, double _sigma, double _vsigma, double _time) {return(f2( _theta,  _sigma,  _vtheta,  _vsigma)    ); }
}     
           
            

public void _constraints1 () {
  double c1 = Math.cos(sigma);
  double s1 = Math.sin(sigma);
  double c2 = Math.cos(theta);
  double s2 = Math.sin(theta);
  // Each array has nine entries, and only the listed indices are written. The rest keep their
  // earlier values, which are zero from reset().
  axis2[0] =  c1; 
  axis2[1] = -s1;
  axis2[3] = -axis2[1];
  axis2[4] =  axis2[0];
  axis2[8] =  1;
  axis3[2] =  1;
  axis3[3] =  c1;
  axis3[4] = -s1;
  axis3[6] =  s1;
  axis3[7] =  c1;
  // p1 and p2 are half of h3 projected on sigma. At sigma = 0 the defaults give p1 = 0 and p2 =
  // -1.1. q1 and q2 mirror them.
  p1= -h3*0.5*s1;
  p2= -h3*0.5*c1;
  // Order matters here. axis4[3] and axis4[5] copy axis4[2] and axis4[0], and axis4[1] and
  // axis4[4] read axis4[0] and axis4[3] before those are scaled by c1 in place.
  axis4[0] = -s2;
  axis4[2] =  c2;
  axis4[3] = -axis4[2];
  axis4[5] =  axis4[0];
  axis4[1] = -axis4[0]*s1;
  axis4[0] =  axis4[0]*c1;
  axis4[4] = -axis4[3]*s1;
  axis4[3] =  axis4[3]*c1;
  axis4[6] = s1;
  axis4[7] = c1;
  q1= -p1;
  q2= -p2;
  // axis5 uses the same in-place order: axis5[1], axis5[3] and axis5[7] read axis5[0], axis5[4]
  // and axis5[6] before those are scaled.
  axis5[0] = c2;
  axis5[2] = s2;
  axis5[4] = 1;
  axis5[6] = -s2;
  axis5[7] = 0;
  axis5[8] = c2;
  axis5[1] = -axis5[0]*s1;
  axis5[0] =  axis5[0]*c1;
  axis5[3] =  axis5[4]*s1;
  axis5[4] =  axis5[4]*c1;
  axis5[7] = -axis5[6]*s1;
  axis5[6] =  axis5[6]*c1;
  // t2 first holds h3/2 + h4 - 2*r5, which is 1.1 + 3.0 - 0.4 = 3.7 by default. It is then split
  // by sigma, so at sigma = 0, t1 = 0 and t2 = 3.7.
  t2 = h3*0.5+h4-2*r5;
  t1 = t2*s1;
  t2 = t2*c1;
  t3 = p3;
}                                                

                                                         
public double f1 (double theta, double sigma, double vtheta, double vsigma) {                                                    
double sintheta = Math.sin(theta);
double costheta = Math.cos(theta);
// f1 and f2 share this denominator. With the defaults it runs from 6.4 - 1.69 = 4.71 at theta = 0
// to 7.4 at theta = ±π/2, and it stays positive while beta > alpha*alpha.
double denom = beta + sintheta*sintheta - alpha*alpha*costheta*costheta;

// u enters only through the gamma*omega2*u term and is 0 by default. cp scales the term in vtheta.
return ( -alpha*alpha*vtheta*vtheta*sintheta*costheta + (beta + sintheta*sintheta)*vsigma*vsigma*sintheta*costheta + 2*alpha*vtheta*vsigma*sintheta*costheta*costheta + beta*omega2*sintheta + omega2*sintheta*sintheta*sintheta - cp*(beta+sintheta*sintheta)*vtheta - alpha*gamma*omega2*costheta*u ) / denom;
}                                               
                                                         
public double f2 (double theta, double sigma, double vtheta, double vsigma) {                                                                                 
double sintheta = Math.sin(theta);
double costheta = Math.cos(theta);
double denom = beta + sintheta*sintheta - alpha*alpha*costheta*costheta;

return ( alpha*vtheta*vtheta*sintheta - alpha*vsigma*vsigma*sintheta*costheta*costheta - 2*vtheta*vsigma*sintheta*costheta - alpha*omega2*sintheta*costheta + alpha*cp*costheta*vtheta + gamma*omega2*u ) / denom;
}                                                                        
   

public void Freeze() {
// Takes effect on the next step, which reads these fields. Angles and time are kept.
vtheta=0;
vsigma=0;
}


/**
* Method that responds to the variable Play
*/
public void _method_for_Play_action() {
_play(); // Invoke method play
};
/**
* Method that responds to the variable Pause
*/
public void _method_for_Pause_action() {
_pause(); // Invoke method pause
};
/**
* Method that responds to the variable Init
*/
public void _method_for_Init_action() {
_initialize(); // Invoke method initialize
};
/**
* Method that responds to the variable Reset
*/
public void _method_for_Reset_action() {
_reset(); // Invoke method reset
};
/**
* Method that responds to the variable Freeze
*/
public void _method_for_Freeze_action() {
Freeze();
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder_sizex() {
// Diameter from radius: r1 = 1.3 gives 2.6.
return 2*r1;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder_sizey() {
return 2*r1;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder2_sizex() {
return 2*r2;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder2_sizey() {
return 2*r2;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder3_sizex() {
return 2*r3;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder3_sizey() {
return 2*r3;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder4_sizex() {
return 2*r4;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder4_sizey() {
return 2*r4;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder5_sizex() {
return 2*r5;
};
/**
* Method that responds to the dynamic value of a property
*/
public double _method_for_cilinder5_sizey() {
return 2*r5;
};

                  
/**
 * Resets user defined variables to their original values
 */
public synchronized void reset() {
time = 0.0;   
theta = 0.0;   
vtheta = 0.0;   
sigma = 0.0;   
vsigma = 0.0;   
omega2 = 52.6;   
alpha = 1.3;   
beta = 6.4;   
gamma = 79.4;   
cp = 0.02;   
u = 0.0;   
inittheta = 0.1;   
initsigma = 0.0;     
h1 = 4.0;   
h2 = 2.0;   
h3 = 2.2;   
h4 = 3.0;   
h5 = 4.0;   
r1 = 1.3;   
r2 = 0.5;   
r3 = 0.5;   
r4 = 0.3;   
r5 = 0.2;   
// p3 is recomputed after h1 and h2 are restored.
p3 = h1+h2;   
// New arrays start at zero, which _constraints1 relies on for the entries it never writes.
axis2 = new double [9];
for (int p=0; p<9; p++) {
  axis2[p] = 0.0;
}
axis3 = new double [9];
for (int p=0; p<9; p++) {
  axis3[p] = 0.0;
}
axis4 = new double [9];
for (int p=0; p<9; p++) {
  axis4[p] = 0.0;
}
axis5 = new double [9];
for (int p=0; p<9; p++) {
  axis5[p] = 0.0;
}        
  
// Define Solvers
_ODEi_evolution1 = new _ODE_evolution1(); 	  

}          

    
public synchronized void initialize() {
// Fields come first, then the solver reload. In the reverse order the solver would start from the
// old state.
_initialization1();
_resetSolvers();
}

public synchronized void step() {
_ODEi_evolution1.step();
}

public synchronized void update() {
_constraints1();
}

/**
 * After this, step(), update() and _resetSolvers() fail until reset() rebuilds the arrays and the
 * solver.
 */
public void _freeMemory() {
axis2 = null; 
axis3 = null; 
axis4 = null; 
axis5 = null;  
// Allow the garbage collector to reclaim dynamically created memory
_ODEi_evolution1 = null;
System.gc();
}

}

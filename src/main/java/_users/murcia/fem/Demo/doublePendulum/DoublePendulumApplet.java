/*
 * Runs the double pendulum as an applet. init() builds the model with this applet as its owner.
 * When a parent frame exists, init() captures the "frameBasic" window as the applet's main
 * component; otherwise mainComponent stays null. The reset, initialize and stop callbacks delegate
 * to the model.
 */
package _users.murcia.fem.Demo.doublePendulum;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

public class DoublePendulumApplet extends LauncherApplet {
  
  private Component mainComponent = null;


  static {
    // Set once at class load, before init() creates any frame.
    OSPFrame.appletMode = true;
  }
  
  
  public void init () { 
    super.init();
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new DoublePendulum("frameBasic", getParentFrame(), getCodeBase(), this, null, true);      
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "frameBasic");      
    }
    else {
      _model = new DoublePendulum(null, null, getCodeBase(), this, null, true);      
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  } // end of init


  public Component _getMainComponent () { 
    return this.mainComponent;  
  } // end of _getMainComponent method


  public void _reset () { 
    ((DoublePendulum) _model)._reset();
  } // end of _reset method


  public void _initialize () { 
    ((DoublePendulum) _model)._initialize();
  } // end of _initialize method


  public void stop () { 
    ((DoublePendulum) _model)._onExit();
  } // end of stop method


} // end of class

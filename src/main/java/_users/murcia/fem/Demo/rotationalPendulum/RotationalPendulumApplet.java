package _users.murcia.fem.Demo.rotationalPendulum;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An Ejs LauncherApplet that wraps the simulation with Applet capabilities.
 */
public class RotationalPendulumApplet extends LauncherApplet {
  
  private Component mainComponent = null; // the root component launched by the applet
  
  // OSP frames as Applets hacks
  static {
    // Set in a static block so it is in place before init() builds any frame.
    OSPFrame.appletMode=true;
  }
  
  /**
   * The applet initialization.
   */
  public void init() {
    super.init();
    // With a parent frame, mainFrame is captured into the applet. Otherwise mainComponent stays
    // null, and null is what setParentComponent receives.
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) { // Keep same parent    
      _model = new RotationalPendulum("mainFrame",getParentFrame(),getCodeBase(),this,(String[])null,true);
      _simulation=_model.getSimulation();
      _view=_model.getView();
      mainComponent = captureWindow(_model.getView(),"mainFrame");
    }
    else {
      _model = new RotationalPendulum(null,null,getCodeBase(),this,(String[])null,true);
      _simulation=_model.getSimulation();
      _view=_model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the root component launched by the applet.
   *
   * @return Component
   */
  public Component _getMainComponent() {
    return mainComponent;
  }
  
  public void _reset () {
  	((RotationalPendulum) _model)._reset();  	
  } 
  
  public void _initialize() {
  	((RotationalPendulum) _model)._initialize();
  } 
  
  /**
   * Leaving the page runs the model's exit handling.
   */
  public void stop() {
    ((RotationalPendulum) _model)._onExit();  	
  } 
  
}

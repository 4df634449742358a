/*
 * Applet entry that builds a Gyroscope model with itself as launcher and forwards reset,
 * initialize and stop to that model.
 */
package _users.murcia.fem.Demo.gyroscope;

import org.opensourcephysics.ejs.LauncherApplet;

public class GyroscopeApplet extends LauncherApplet 
{
	static { org.opensourcephysics.display.OSPFrame.appletMode=true; } 
  
  private java.awt.Component mainComponent = null;
  
  public void init() 
  {
    super.init();
    // With a parent frame, the view window "frameBasic" is captured into the applet. Otherwise
    // mainComponent stays null when it is passed to setParentComponent below.
    if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame)
    { 
      _model = new Gyroscope("frameBasic",getParentFrame(),getCodeBase(),this,(String[])null,true); 
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"frameBasic"); 
    }
    else 
    { 
      _model = new Gyroscope(null,null,getCodeBase(),this,(String[])null,true); 
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

    public java.awt.Component _getMainComponent() { return mainComponent; }
    
    public void _reset() { ((Gyroscope)_model)._reset(); }
	
    public void _initialize() { ((Gyroscope)_model)._initialize(); }

    /**
     * Leaving the page ends the model through _onExit.
     */
    public void stop() { ((Gyroscope)_model)._onExit(); }
}

/*
 * Hosts the model in an applet: init builds the model with this applet as its owner, and the
 * reset, initialize and stop hooks forward to the model.
 */
package _users.murcia.fem.Demo.earthAndMoon;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * EarthAndMoonApplet is an Applet for the EarthAndMoonSimulation.
 */
public class EarthAndMoonApplet extends LauncherApplet {

  static {
    OSPFrame.appletMode = true;
  }

  private Component mainComponent = null;

  /**
   * To get the applet up and running
   */
  public void init () {
    super.init(); 
    // With a parent frame, the view's Frame window is captured into the applet and becomes the
    // main component; otherwise mainComponent stays null, and null is what setParentComponent
    // receives.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new EarthAndMoon(
        "Frame", getParentFrame(), getCodeBase(), this, (String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new EarthAndMoon(
        null, null, getCodeBase(), this, (String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }

  /**
   * To reset
   */
  public void _reset () {
    ((EarthAndMoon)_model)._reset();
  }

  /**
   * To initialize
   */
  public void _initialize () {
    ((EarthAndMoon)_model)._initialize();
  }

  /**
   * To terminate and dispose of the simulation
   */
  public void stop () {
    ((EarthAndMoon)_model)._onExit();
  }

}

package _users.murcia.fem.Demo.ballsInBox;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * BallsInBoxApplet is the applet version of the BallsInBox simulation.
 *
 * @see BallsInBox, BallsInBoxSimulation, BallsInBoxView
 */
public class   BallsInBoxApplet extends LauncherApplet
{
  /**
   * Set in a static block so it takes effect before any OSPFrame is created by this class.
   */
  static
  {
    OSPFrame.appletMode = true;
  }

  private Component mainComponent = null; // Remember the captured frame

  /**
   * The basic constructor.
   */
  public BallsInBoxApplet()
  {
  }

  /**
   * Initialize the applet after it is created.
   */
  public void init()
  {
    super.init ();
    // When a parent frame exists, the view's "Frame" is captured into it; otherwise the model
    // builds its own windows.
    if (getParentFrame() != null && getParentFrame() instanceof Frame)
    {
      _model = new BallsInBox("Frame", getParentFrame(), getCodeBase(), this, (String [])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else
    {
      _model = new BallsInBox(null, null, getCodeBase(), this, (String [])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent stays null in the else branch, so the parent component is null when no frame
    // was captured.
    _simulation.setParentComponent (mainComponent); // null when no frame was captured
    _simulation.initEmersion ();
  }

  /**
   * Returns the component that is to be emersed
   * @return the mainComponent
   */
  public Component _getMainComponent()
  {
    return mainComponent;
  }

  /**
   * Resets the variables to their initial values.
   */
  public void _reset()
  {
    ((BallsInBox)_model)._reset();
  }

  /**
   * Initializes the application.
   */
  public void _initialize()
  {
    ((BallsInBox)_model)._initialize();
  }

  /**
   * Calls the model's exit method when the applet stops.
   */
  public void stop()
  {
    ((BallsInBox)_model)._onExit();
  }

}

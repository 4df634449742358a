/*
 * Binds the model's public fields to named Swing and drawing elements and copies values between
 * them both ways. The constructor resets the model, builds the element tree, refreshes it, and
 * only then adds one listener per model variable. propagateValues pushes the model fields and the
 * simulation's playing and paused flags into the view by name. read(String) copies a single named
 * value back into the matching model field. Button and field actions are strings that call model
 * methods, and each element runs updateAfterModelAction() as a second action.
 */
package _users.murcia.fem.Demo.throwingABall;

/**
 * createControl builds one tree: a hidden "_TOP_SECRET_" frame, and the visible "Frame" with the
 * button panel to the south and "PlayField" in the center holding the pitcher, the ball and its
 * trace. PlayField's axes are fixed at x from -1 to 10 and y from 0 to 5.5. The default throw,
 * which peaks near y = 1.88 and lands near x = 6.77, stays inside them.
 */
class ThrowingABallView extends org.opensourcephysics.ejs.control.EjsControl
       implements org.opensourcephysics.ejs.View   {
  /**
   * Set once in the constructor; _model is fetched from the simulation rather than passed in, so
   * the simulation must hold its model before the view is built.
   */
  private ThrowingABallSimulation _simulation = null;
  private ThrowingABall _model = null;

// implicit reference to the Frame
  public java.awt.Component Frame;
// implicit reference to the Panel
  public javax.swing.JPanel Panel;
// implicit reference to the Angle
  public javax.swing.JTextField Angle;
// implicit reference to the Play
  public javax.swing.JButton Play;
// implicit reference to the Pause
  public javax.swing.JButton Pause;
// implicit reference to the Step
  public javax.swing.JButton Step;
// implicit reference to the Reset
  public javax.swing.JButton Reset;
// implicit reference to the PlayField
  public org.opensourcephysics.display.InteractivePanel PlayField;
// implicit reference to the Pitcher
  public org.opensourcephysics.displayejs.InteractiveImage Pitcher;
// implicit reference to the Ball
  public org.opensourcephysics.displayejs.InteractiveParticle Ball;
// implicit reference to the Trajectory
  public org.opensourcephysics.displayejs.InteractiveTrace Trajectory;

  public ThrowingABallView (ThrowingABallSimulation _simulation, String _name, java.awt.Frame _viewFrame) {
    super (_simulation, _name, _viewFrame);
    this._simulation = _simulation;
    // The cast relies on ThrowingABallSimulation calling setModel with a ThrowingABall before it
    // creates this view.
    _model = (ThrowingABall) _simulation.getModel ();
    // These target names are what the action strings in createControl, such as
    // "_model._method_for_Play_action()" and "_model._onExit()", call into.
    addTarget ("_simulation", _simulation);
    addTarget ("_model", _model);
    // Fields get their defaults (speed 8, angle 20, ball at 0, 1.5) before the elements are
    // created; vx and vy are not touched here.
    _model.reset ();
    initialize ();
    // Updates to the simulation stay off while the elements are created and refreshed. They are
    // switched back on just before the listeners are added.
    setUpdateSimulation (false);
    // When jnlp.codebase is missing, System.getProperty returns null and new URL throws. That
    // exception, or one from a malformed value, is dropped, leaving the user codebase as it was.
    try {
      setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception exc) {}
    update ();
    createControl ();
    // This second update() refreshes the elements that createControl has just added.
    update ();
    setUpdateSimulation (true);
// Now add listeners, if necessary
    addListener ("g", "apply(\"g\")");
    // With the g listener just above, there is one listener for each of the nine model variables,
    // the same names that read(String) and propagateValues handle.
    addListener ("speed", "apply(\"speed\")");
    addListener ("angle", "apply(\"angle\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("x", "apply(\"x\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("connect", "apply(\"connect\")");
  }

/** Update data structure */
  public void read () {}

/** Copies a view variable back into the model */
  public void read (String _variable) {
    // The tests are independent, so a name that matches none leaves the model unchanged; connect
    // is the one boolean and is read with getBoolean.
    if ("g".equals (_variable)) {
      _model.g = getDouble ("g");
    }
    if ("speed".equals (_variable)) {
      _model.speed = getDouble ("speed");
    }
    if ("angle".equals (_variable)) {
      // vx and vy are derived from angle only in _initialization1, so a new angle alone does not
      // change the current flight; 45 degrees would give vx = vy ≈ 5.66 once that runs.
      _model.angle = getDouble ("angle");
    }
    if ("dt".equals (_variable)) {
      _model.dt = getDouble ("dt");
    }
    if ("x".equals (_variable)) {
      // _evolution1 adds to the current x and y, so values written here become the start point of
      // the next step.
      _model.x = getDouble ("x");
    }
    if ("y".equals (_variable)) {
      _model.y = getDouble ("y");
    }
    if ("vx".equals (_variable)) {
      _model.vx = getDouble ("vx");
    }
    if ("vy".equals (_variable)) {
      _model.vy = getDouble ("vy");
    }
    if ("connect".equals (_variable)) {
      _model.connect = getBoolean ("connect");
    }
  }

/** Pushes the model values to the view */
  public void propagateValues () {
    // The two flags exist only in the view: Play is enabled by _isPaused and Pause by _isPlaying,
    // so the buttons follow the run state after each push.
    setValue ("_isPlaying", _simulation.isPlaying ());
    setValue ("_isPaused", _simulation.isPaused ());
    setValue ("g", _model.g);
    setValue ("speed", _model.speed);
    setValue ("angle", _model.angle);
    setValue ("dt", _model.dt);
    setValue ("x", _model.x);
    setValue ("y", _model.y);
    setValue ("vx", _model.vx);
    setValue ("vy", _model.vy);
    // connect is false right after _initialization1 and true after any step; the Trajectory trace
    // reads it as its connected property.
    setValue ("connect", _model.connect);
  }

/** Create control */
  private void createControl () {
// ControlFrame: _TOP_SECRET_
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty ("waitForReset", "true")
      .setProperty ("visible", "false")
      .setProperty ("background", "green")
      .setProperty ("size", "100,100");
// ControlFrame: Frame
    Frame = (java.awt.Component) addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("exit", "true")
      .setProperty ("onExit", "_model._onExit()")
      .setProperty ("waitForReset", "true")
      .setProperty ("title", _simulation.translateString ("View.Frame.title", "Throwing a ball"))
      .setProperty ("layout", "border")
      .setProperty ("visible", "true")
      .setProperty ("size", _simulation.translateString ("View.Frame.size", "\"600,320\""))
      .getObject ();
// ControlPanel: Panel
    Panel = (javax.swing.JPanel) addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("position", "south")
      .setProperty ("parent", "Frame")
      .setProperty ("layout", "flow:center,0,0")
      .getObject ();
// ControlNumberField: Angle
    Angle = (javax.swing.JTextField) addNamed ("org.opensourcephysics.ejs.control.swing.ControlNumberField", "Angle")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("variable", "angle")
      .setProperty ("format", _simulation.translateString ("View.Angle.format", "Angle = 0.##"))
      .setProperty ("action", "_model._method_for_Angle_action()")
      .setProperty ("size", _simulation.translateString ("View.Angle.size", "80,20"))
      .getObject ();
// ControlButton: Play
    Play = (javax.swing.JButton) addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Play")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("text", _simulation.translateString ("View.Play.text", "Play"))
      .setProperty ("enabled", "_isPaused")
      .setProperty ("action", "_model._method_for_Play_action()")
      .getObject ();
// ControlButton: Pause
    Pause = (javax.swing.JButton) addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("text", _simulation.translateString ("View.Pause.text", "Pause"))
      .setProperty ("enabled", "_isPlaying")
      .setProperty ("action", "_model._method_for_Pause_action()")
      .getObject ();
// ControlButton: Step
    Step = (javax.swing.JButton) addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Step")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("text", _simulation.translateString ("View.Step.text", "Step>>"))
      .setProperty ("action", "_model._method_for_Step_action()")
      .getObject ();
// ControlButton: Reset
    Reset = (javax.swing.JButton) addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("text", _simulation.translateString ("View.Reset.text", "Reset"))
      .setProperty ("action", "_model._method_for_Reset_action()")
      .getObject ();
// ControlDrawingPanel: PlayField
    PlayField = (org.opensourcephysics.display.InteractivePanel) addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "PlayField")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("position", "center")
      .setProperty ("parent", "Frame")
      .setProperty ("autoscaleX", "false")
      .setProperty ("autoscaleY", "false")
      .setProperty ("minimumX", "-1")
      .setProperty ("maximumX", "10")
      .setProperty ("minimumY", "0")
      .setProperty ("maximumY", "5.5")
      .setProperty ("background", "white")
      .getObject ();
// ControlImage: Pitcher
    Pitcher = (org.opensourcephysics.displayejs.InteractiveImage) addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlImage", "Pitcher")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "PlayField")
      .setProperty ("x", "-0.5")
      .setProperty ("y", "0")
      .setProperty ("sizex", "1.6")
      .setProperty ("sizey", "1.8")
      .setProperty ("enabled", "true")
      .setProperty ("image", _simulation.translateString ("View.Pitcher.image", "_users/murcia/fem/Demo/images/Pitcher.gif"))
      .setProperty ("elementposition", "SOUTH")
      .getObject ();
// ControlParticle: Ball
    Ball = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Ball")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "PlayField")
      .setProperty ("x", "x")
      .setProperty ("y", "y")
      .setProperty ("sizex", "0.2")
      .setProperty ("sizey", "0.2")
      .setProperty ("enabled", "true")
      .getObject ();
// ControlTrace: Trajectory
    Trajectory = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trajectory")
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "PlayField")
      .setProperty ("x", "x")
      .setProperty ("y", "y")
      .setProperty ("connected", "connect")
      .getObject ();
  }

}

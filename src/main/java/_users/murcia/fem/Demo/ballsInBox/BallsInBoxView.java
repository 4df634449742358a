/*
 * Builds the Swing interface for the balls-in-a-box model and keeps it synchronized with the
 * model's public fields in both directions. createControl() creates each widget from a class name
 * and binds its properties to variable names. propagateValues() copies model fields into those
 * variables, and read(String) copies one named variable back into its model field. The constructor
 * resets the model and runs update before and after building the controls, then turns simulation
 * updates on and registers one listener per variable.
 */
package _users.murcia.fem.Demo.ballsInBox;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the View class for the BallsInBox simulation. It is responsible for
 * the user interface.
 */
class BallsInBoxView extends EjsControl implements View
{
  /**
   * The typed references let read and propagateValues reach the model's fields directly, without
   * casting each time.
   */
  private BallsInBoxSimulation  _simulation;
  private BallsInBox  _model;

// --------------------------
// Public variables
// --------------------------

  public java.awt.Component Frame;
  /**
   * These fields hold the display objects that getObject() returns in createControl; they stay
   * null until that method has run.
   */
  public org.opensourcephysics.display.InteractivePanel DrawingPanel;
  public org.opensourcephysics.displayejs.ElementSet ParticleSet;
  public org.opensourcephysics.displayejs.InteractiveParticle particle;
  public javax.swing.JPanel Panel;
  public javax.swing.JButton Play;
  public javax.swing.JButton Pause;
  public javax.swing.JButton Step;
  public javax.swing.JButton Initialize;
  public javax.swing.JTextField energy;
  public javax.swing.JPanel Panel2;
  public javax.swing.JComboBox Experiment;
  public javax.swing.JTextField g;
  public javax.swing.JTextField k;

  /**
   *  The BallsInBoxView constructor.
   *
   * @param _simulation the simulation
   * @param _name the name of the window to capture
   * @param _frame the parent frame
   */
  public BallsInBoxView (BallsInBoxSimulation _simulation, String _name, Frame _frame)
  {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    // This cast works only if the simulation was already given a BallsInBox model before this
    // constructor runs.
    this._model = (BallsInBox)_simulation.getModel ();
    // The target names match the prefixes in action strings such as
    // "_model._method_for_Play_action()", so those strings resolve to these two objects.
    addTarget ("_simulation", this._simulation);
    addTarget ("_model", this._model);
    // The model is reset before any control exists, so the first update publishes freshly reset
    // values.
    _model.reset();
    initialize ();
    // Simulation updates stay off while the controls are being built and are switched back on only
    // after the second update.
    setUpdateSimulation (false);
    try{setUserCodebase (new URL(System.getProperty("jnlp.codebase")));} // code base taken from the jnlp.codebase property
    catch(Exception _exc){} // ignored when the property is missing or invalid
    // update runs both before and after createControl: the first time so the variables hold model
    // values before controls bind to them, and the second time so the new controls show those
    // values.
    update ();
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Each listener ties a variable name to an apply call with that same name. The names match the
    // branches in read(String) and the setValue calls in propagateValues, so a new model field
    // needs all three kept in step.
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("n", "apply(\"n\")");
    addListener ("x", "apply(\"x\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("diameter", "apply(\"diameter\")");
    addListener ("mass", "apply(\"mass\")");
    addListener ("t", "apply(\"t\")");
    addListener ("g", "apply(\"g\")");
    addListener ("k", "apply(\"k\")");
    addListener ("experiment", "apply(\"experiment\")");
    addListener ("energy", "apply(\"energy\")");
    addListener ("TOLERANCE", "apply(\"TOLERANCE\")");
    addListener ("horizontalRebound", "apply(\"horizontalRebound\")");
    addListener ("ballRebounded", "apply(\"ballRebounded\")");
    addListener ("collision1", "apply(\"collision1\")");
    addListener ("collision2", "apply(\"collision2\")");
  }

  /**
   * The no-argument read does nothing; model fields change only through the overload that takes a
   * name.
   */
  public void read ()
  {
  }

  /**
   * Each test compares the name with one variable and copies only that value into the model, so an
   * unknown name changes nothing. The tests are separate if statements, not else-if, so all of
   * them are checked on every call.
   */
  public void read (String _name)
  {
    if ("xmin".equals (_name))
    {
      _model.xmin = getDouble ("xmin");
    }
    if ("xmax".equals (_name))
    {
      _model.xmax = getDouble ("xmax");
    }
    if ("ymin".equals (_name))
    {
      _model.ymin = getDouble ("ymin");
    }
    if ("ymax".equals (_name))
    {
      _model.ymax = getDouble ("ymax");
    }
    if ("n".equals (_name))
    {
      _model.n = getInt ("n");
    }
    if ("x".equals (_name))
    {
      // Incoming arrays are copied element by element into the model's existing arrays, up to the
      // shorter length. For example, a five-element incoming array copied into a three-element
      // model array writes three values, while a two-element incoming array writes two values and
      // leaves the model's third element unchanged.
      double []_array = (double[])getValue ("x").getObject();
      int _length = _array.length;
      if (_length > _model.x.length)
        _length = _model.x.length;
      for (int i = 0; i < _length; i++)
      {
        _model.x[i] = _array[i];
      }
    }
    if ("vx".equals (_name))
    {
      double []_array = (double[])getValue ("vx").getObject();
      int _length = _array.length;
      if (_length > _model.vx.length)
        _length = _model.vx.length;
      for (int i = 0; i < _length; i++)
      {
        _model.vx[i] = _array[i];
      }
    }
    if ("y".equals (_name))
    {
      double []_array = (double[])getValue ("y").getObject();
      int _length = _array.length;
      if (_length > _model.y.length)
        _length = _model.y.length;
      for (int i = 0; i < _length; i++)
      {
        _model.y[i] = _array[i];
      }
    }
    if ("vy".equals (_name))
    {
      double []_array = (double[])getValue ("vy").getObject();
      int _length = _array.length;
      if (_length > _model.vy.length)
        _length = _model.vy.length;
      for (int i = 0; i < _length; i++)
      {
        _model.vy[i] = _array[i];
      }
    }
    if ("diameter".equals (_name))
    {
      double []_array = (double[])getValue ("diameter").getObject();
      int _length = _array.length;
      if (_length > _model.diameter.length)
        _length = _model.diameter.length;
      for (int i = 0; i < _length; i++)
      {
        _model.diameter[i] = _array[i];
      }
    }
    if ("mass".equals (_name))
    {
      double []_array = (double[])getValue ("mass").getObject();
      int _length = _array.length;
      if (_length > _model.mass.length)
        _length = _model.mass.length;
      for (int i = 0; i < _length; i++)
      {
        _model.mass[i] = _array[i];
      }
    }
    if ("t".equals (_name))
    {
      _model.t = getDouble ("t");
    }
    if ("g".equals (_name))
    {
      _model.g = getDouble ("g");
    }
    if ("k".equals (_name))
    {
      _model.k = getDouble ("k");
    }
    if ("experiment".equals (_name))
    {
      // The combo box is bound to it through the %experiment% variable in createControl().
      _model.experiment = getString ("experiment");
    }
    if ("energy".equals (_name))
    {
      _model.energy = getDouble ("energy");
    }
    if ("TOLERANCE".equals (_name))
    {
      _model.TOLERANCE = getDouble ("TOLERANCE");
    }
    if ("horizontalRebound".equals (_name))
    {
      _model.horizontalRebound = getBoolean ("horizontalRebound");
    }
    if ("ballRebounded".equals (_name))
    {
      _model.ballRebounded = getInt ("ballRebounded");
    }
    if ("collision1".equals (_name))
    {
      _model.collision1 = getInt ("collision1");
    }
    if ("collision2".equals (_name))
    {
      _model.collision2 = getInt ("collision2");
    }
  } // end of read

  public void propagateValues ()
  {
    // The playing and paused flags have no branch in read(String), so they flow only from the
    // simulation to the view. Every other line here mirrors a branch in read(String).
    setValue ("_isPlaying", _simulation.isPlaying ());
    setValue ("_isPaused", _simulation.isPaused ());
    setValue ("xmin", _model.xmin);
    setValue ("xmax", _model.xmax);
    setValue ("ymin", _model.ymin);
    setValue ("ymax", _model.ymax);
    setValue ("n", _model.n);
    setValue ("x", _model.x);
    setValue ("vx", _model.vx);
    setValue ("y", _model.y);
    setValue ("vy", _model.vy);
    setValue ("diameter", _model.diameter);
    setValue ("mass", _model.mass);
    setValue ("t", _model.t);
    setValue ("g", _model.g);
    setValue ("k", _model.k);
    setValue ("experiment", _model.experiment);
    setValue ("energy", _model.energy);
    setValue ("TOLERANCE", _model.TOLERANCE);
    setValue ("horizontalRebound", _model.horizontalRebound);
    setValue ("ballRebounded", _model.ballRebounded);
    setValue ("collision1", _model.collision1);
    setValue ("collision2", _model.collision2);
  } // end of propagateValues

  private void createControl ()
  {
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty ("waitForReset", "true").setProperty ("visible", "false").setProperty ("background", "green").setProperty ("size", "100,100"); // hidden helper frame
    // Every element sets the same _ejs_SecondAction_ value, updateAfterModelAction(). The frame
    // uses a border layout that later panels fill by position: the drawing panel in the center,
    // Panel in the north and Panel2 in the south. Closing the frame calls the model's _onExit.
    Frame = (java.awt.Component)addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("exit", "true"). setProperty ("onExit", "_model._onExit()"). setProperty ("waitForReset", "true"). setProperty ("title", _simulation.translateString ("View.Frame.title", "Balls in a box")). setProperty ("layout", "border"). setProperty ("visible", "true"). setProperty ("size", _simulation.translateString ("View.Frame.size", "\"420,438\"")).getObject ();
    // Autoscaling is off and the axis limits are bound to xmin, xmax, ymin and ymax, so the
    // visible region follows those model fields rather than the particle positions.
    DrawingPanel = (org.opensourcephysics.display.InteractivePanel)addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "center"). setProperty ("parent", "Frame"). setProperty ("autoscaleX", "false"). setProperty ("autoscaleY", "false"). setProperty ("minimumX", "xmin"). setProperty ("maximumX", "xmax"). setProperty ("minimumY", "ymin"). setProperty ("maximumY", "ymax"). setProperty ("printTarget", "Frame").getObject ();
    // The set's element count is bound to n, and each element takes its position from x and y;
    // diameter sets both its width and its height.
    ParticleSet = (org.opensourcephysics.displayejs.ElementSet)addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "DrawingPanel"). setProperty ("elementnumber", "n"). setProperty ("x", "x"). setProperty ("y", "y"). setProperty ("sizex", "diameter"). setProperty ("sizey", "diameter"). setProperty ("enabled", "true").getObject ();
    particle = (org.opensourcephysics.displayejs.InteractiveParticle)addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "DrawingPanel"). setProperty ("enabled", "true").getObject ();
    Panel = (javax.swing.JPanel)addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "north"). setProperty ("parent", "Frame"). setProperty ("layout", "flow:center,0,0").getObject ();
    // The buttons bind no variable; each one calls its own action method on the model through the
    // _model target.
    Play = (javax.swing.JButton)addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Play"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "Panel"). setProperty ("text", _simulation.translateString ("View.Play.text", "Play")). setProperty ("action", "_model._method_for_Play_action()").getObject ();
    Pause = (javax.swing.JButton)addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "Panel"). setProperty ("text", _simulation.translateString ("View.Pause.text", "Pause")). setProperty ("action", "_model._method_for_Pause_action()").getObject ();
    Step = (javax.swing.JButton)addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Step"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "Panel"). setProperty ("text", _simulation.translateString ("View.Step.text", "Step")). setProperty ("action", "_model._method_for_Step_action()").getObject ();
    Initialize = (javax.swing.JButton)addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "Initialize"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "Panel"). setProperty ("text", _simulation.translateString ("View.Initialize.text", "Initialize")). setProperty ("action", "_model._method_for_Initialize_action()").getObject ();
    // The energy field is not editable, so it only displays the value, with the digits set by its
    // format pattern.
    energy = (javax.swing.JTextField)addNamed ("org.opensourcephysics.ejs.control.swing.ControlNumberField", "energy"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("parent", "Panel"). setProperty ("variable", "energy"). setProperty ("format", _simulation.translateString ("View.energy.format", "Energy = 0.000000000")). setProperty ("editable", "false"). setProperty ("size", _simulation.translateString ("View.energy.size", "135,20")).getObject ();
    Panel2 = (javax.swing.JPanel)addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "south"). setProperty ("parent", "Frame"). setProperty ("layout", "border").getObject ();
    // The options are a semicolon-separated list of five labels. Choosing one also runs the
    // model's experiment action.
    Experiment = (javax.swing.JComboBox)addNamed ("org.opensourcephysics.ejs.control.swing.ControlComboBox", "Experiment"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "center"). setProperty ("parent", "Panel2"). setProperty ("options", _simulation.translateString ("View.Experiment.options", "Random;Experiment 1;Experiment 2;Experiment 3;Experiment 4")). setProperty ("variable", "%experiment%"). setProperty ("action", "_model._method_for_Experiment_action()").getObject ();
    // g and k are editable number fields bound to the model variables of the same names. They sit
    // west and east of the combo box in Panel2.
    g = (javax.swing.JTextField)addNamed ("org.opensourcephysics.ejs.control.swing.ControlNumberField", "g"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "west"). setProperty ("parent", "Panel2"). setProperty ("variable", "g"). setProperty ("format", _simulation.translateString ("View.g.format", "g = 0.00")). setProperty ("size", _simulation.translateString ("View.g.size", "55,20")).getObject ();
    k = (javax.swing.JTextField)addNamed ("org.opensourcephysics.ejs.control.swing.ControlNumberField", "k"). setProperty ("_ejs_SecondAction_", "updateAfterModelAction()"). setProperty ("position", "east"). setProperty ("parent", "Panel2"). setProperty ("variable", "k"). setProperty ("format", _simulation.translateString ("View.k.format", "k = 0.00")). setProperty ("size", _simulation.translateString ("View.k.size", "55,20")).getObject ();
  }
}

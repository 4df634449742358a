/*
 * Builds the Swing window for the orbit model and keeps its named control variables in step with
 * the model's public fields. propagateValues pushes every model field, plus the play and pause
 * flags, into the controls. read(String) copies one changed control value back into the model, and
 * a listener on each variable runs apply with that name. The constructor resets the model, creates
 * the controls and registers the listeners, in that order.
 */
package _users.murcia.fem.Demo.earthAndMoon;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class EarthAndMoonView extends EjsControl implements View {
  private EarthAndMoonSimulation _simulation = null;
  private EarthAndMoon _model = null;

  // Internal variables
  // Variables for Frame
  public Component Frame;
  // Variables for Panel
  public JPanel Panel;
  // Variables for Play
  public JButton Play;
  // Variables for Pause
  public JButton Pause;
  // Variables for Step
  public JButton Step;
  // Variables for Reset
  public JButton Reset;
  // Variables for DrawingPanel
  public InteractivePanel DrawingPanel;
  // Variables for Orbit
  public InteractiveTrace Orbit;
  // Variables for Earth
  public InteractiveImage Earth;
  // Variables for Moon
  public InteractiveImage Moon;
  // Variables for Zoom
  public JSlider Zoom;

  // CONSTRUCTOR
  public EarthAndMoonView (EarthAndMoonSimulation _ejs_simulation, String _name, Frame _ejs_parentFrame) {
    // The model is reset and initialized before any control exists, so the first update already
    // has defined values; setUpdateSimulation stays false until the controls are built and updated
    // twice.
    super(_ejs_simulation, _name, _ejs_parentFrame);
    _simulation = _ejs_simulation;
    _model = (EarthAndMoon) _ejs_simulation.getModel();
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    _model.reset(); // puts variables in initial state
    initialize();

    setUpdateSimulation(false);
    // If jnlp.codebase is not set, the property is null, the URL constructor throws, and the
    // exception is ignored, leaving the user codebase unset.
    try { // Set the user codebase
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {
      // do nothing
    }
    update();
    createControl(); // creates the views

    update();
    setUpdateSimulation(true);

    // There is one listener for each of the twelve model variables; these names must match those
    // in read and propagateValues, so a new model variable has to be added in all three places.
    addListener("m1", "apply(\"m1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("G", "apply(\"G\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("c", "apply(\"c\")");
    addListener("zoom", "apply(\"zoom\")");
    addListener("drawOrbit", "apply(\"drawOrbit\")");
  }

  /**
   * Copies nothing; values come back only one name at a time, through read(String).
   */
  public void read() {}

  /**
   * Reads a single Java variable.
   */
  public void read(String _ejs_name) {
    // Each test is independent and an unknown name matches none, so nothing changes; drawOrbit is
    // the only boolean and is read with getBoolean.
    if ("m1".equals(_ejs_name)) _model.m1 = getDouble("m1");
    if ("m2".equals(_ejs_name)) _model.m2 = getDouble("m2");
    if ("G".equals(_ejs_name)) _model.G = getDouble("G");
    if ("t".equals(_ejs_name)) _model.t = getDouble("t");
    if ("dt".equals(_ejs_name)) _model.dt = getDouble("dt");
    if ("x".equals(_ejs_name)) _model.x = getDouble("x");
    if ("y".equals(_ejs_name)) _model.y = getDouble("y");
    if ("vx".equals(_ejs_name)) _model.vx = getDouble("vx");
    if ("vy".equals(_ejs_name)) _model.vy = getDouble("vy");
    if ("c".equals(_ejs_name)) _model.c = getDouble("c");
    if ("zoom".equals(_ejs_name)) _model.zoom = getDouble("zoom");
    if ("drawOrbit".equals(_ejs_name)) _model.drawOrbit = getBoolean("drawOrbit");
  }

  public void propagateValues () {
    // _isPlaying and _isPaused are not model fields; they are pushed here so that Play and Pause
    // can bind their enabled state to them.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("m1", _model.m1);
    setValue("m2", _model.m2);
    setValue("G", _model.G);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("c", _model.c);
    setValue("zoom", _model.zoom);
    setValue("drawOrbit", _model.drawOrbit);
  }

  /**
   * Code to construct the user interface
   */
  private void createControl () {
    // A hidden 100×100 frame is created before the visible one.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
      setProperty("waitForReset", "true").setProperty("visible", "false").
       setProperty("background", "green").
       setProperty("size", "100,100");
    // The main window: closing it calls the model's _onExit, and its title and size come from the
    // same translation keys and defaults that setViewLocale sets.
    Frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("exit", "true").
       setProperty("onExit", "_model._onExit()").
       setProperty("waitForReset", "true").
       setProperty("title", _simulation.translateString("View.Frame.title", "Orbit of the Moon around the Earth")).
       setProperty("layout", "border").
       setProperty("visible", "true").
       setProperty("size", _simulation.translateString("View.Frame.size", "\"400,430\"")).getObject();
    Panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("position", "south").
       setProperty("parent", "Frame").
       setProperty("layout", "flow:center,0,0").getObject();
    // Play is enabled only while paused and Pause only while playing, through the flags set in
    // propagateValues.
    Play = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "Panel").
       setProperty("text", _simulation.translateString("View.Play.text", "Play")).
       setProperty("enabled", "_isPaused").
       setProperty("action", "_model._method_for_Play_action()").getObject();
    Pause = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "Panel").
       setProperty("text", _simulation.translateString("View.Pause.text", "Pause")).
       setProperty("enabled", "_isPlaying").
       setProperty("action", "_model._method_for_Pause_action()").getObject();
    Step = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "Panel").
       setProperty("text", _simulation.translateString("View.Step.text", "Step>>")).
       setProperty("action", "_model._method_for_Step_action()").getObject();
    Reset = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "Panel").
       setProperty("text", _simulation.translateString("View.Reset.text", "Reset")).
       setProperty("action", "_model._method_for_Reset_action()").getObject();
    // With autoscaling off, each axis bound calls a model method, so the visible square follows
    // zoom, for example -500..500 at zoom 1.
    DrawingPanel = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("position", "center").
       setProperty("parent", "Frame").
       setProperty("autoscaleX", "false").
       setProperty("autoscaleY", "false").
       setProperty("minimumX", "%_model._method_for_DrawingPanel_minimumX()%").
       setProperty("maximumX", "%_model._method_for_DrawingPanel_maximumX()%").
       setProperty("minimumY", "%_model._method_for_DrawingPanel_minimumY()%").
       setProperty("maximumY", "%_model._method_for_DrawingPanel_maximumY()%").
       setProperty("background", "darkGray").getObject();
    // Traces the model's x and y, keeps at most 1500 points, and is active only while drawOrbit is
    // true, which the Moon's press and action switch.
    Orbit = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Orbit").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "DrawingPanel").
       setProperty("x", "x").
       setProperty("y", "y").
       setProperty("maxpoints", "1500").
       setProperty("skippoints", "5").
       setProperty("active", "drawOrbit").
       setProperty("color", "white").getObject();
    // The Earth image is fixed at the origin, the point the force pulls toward, and is disabled.
    Earth = (InteractiveImage) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Earth").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "DrawingPanel").
       setProperty("x", "0").
       setProperty("y", "0").
       setProperty("sizex", "127").
       setProperty("sizey", "127").
       setProperty("enabled", "false").
       setProperty("image", _simulation.translateString("View.Earth.image", "_users/murcia/fem/Demo/images/Earth.gif")).getObject();
    // Drawn at the model's x and y; being enabled, pressing it calls orbit(false), and its action
    // calls orbit(true).
    Moon = (InteractiveImage) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Moon").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("parent", "DrawingPanel").
       setProperty("x", "x").
       setProperty("y", "y").
       setProperty("sizex", "60").
       setProperty("sizey", "60").
       setProperty("enabled", "true").
       setProperty("pressaction", "_model._method_for_Moon_pressaction()").
       setProperty("action", "_model._method_for_Moon_action()").
       setProperty("image", _simulation.translateString("View.Moon.image", "_users/murcia/fem/Demo/images/Moon.gif")).getObject();
    // The slider writes zoom directly within 1..5, which widens the panel bounds from ±500 to
    // ±2500.
    Zoom = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Zoom").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
       setProperty("position", "north").
       setProperty("parent", "Frame").
       setProperty("variable", "zoom").
       setProperty("minimum", "1").
       setProperty("maximum", "5").getObject();
  }



}

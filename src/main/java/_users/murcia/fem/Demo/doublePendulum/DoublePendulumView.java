/*
 * Builds and runs the on-screen controls of a double pendulum simulation and keeps them in step
 * with the model's public fields. The constructor registers the simulation and model under the
 * names "_simulation" and "_model", resets the model and builds every widget in createControl. It
 * then registers one listener per view variable. Values flow two ways: read(String) copies one
 * named view variable into the matching model field, and propagateValues pushes every model field,
 * plus the play and pause flags, out to the view. The widgets refer to model data only by these
 * variable names, so a name must be spelled the same way in all three places to be linked.
 */
package _users.murcia.fem.Demo.doublePendulum;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * DoublePendulumView is the default view class for DoublePendulumSimulation.
 */
class DoublePendulumView extends EjsControl implements View {
  /**
   * Held so that propagateValues can ask for the playing and paused state, and so that
   * createControl can translate titles and labels.
   */
  private DoublePendulumSimulation _simulation;
  /**
   * The model whose public fields are read and written by name. Every widget property below that
   * names a variable, such as "x1" or "cta2", ends up bound to one of these fields.
   */
  private DoublePendulum           _model;

  /**
   * These public widget references are filled only by createControl from each element's
   * getObject(). They stay null until the constructor has called it.
   */
  public java.awt.Component frameBasic;
  public javax.swing.JPanel panel9;
  public javax.swing.JPanel panel8;
  public javax.swing.JSlider slidercta1;
  public javax.swing.JSlider slidercta2;
  public javax.swing.JPanel panel4;
  public org.opensourcephysics.display.InteractivePanel drawingPanel;
  public org.opensourcephysics.displayejs.InteractiveArrow L2;
  public org.opensourcephysics.displayejs.InteractiveArrow L1;
  public org.opensourcephysics.displayejs.InteractiveParticle particle1;
  public org.opensourcephysics.displayejs.InteractiveParticle particle2;
  public org.opensourcephysics.displayejs.InteractiveArrow V1;
  public org.opensourcephysics.displayejs.InteractiveArrow V2;
  public org.opensourcephysics.displayejs.InteractiveTrace Trace2;
  public org.opensourcephysics.display.PlottingPanel plottingPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace dataset;
  public org.opensourcephysics.displayejs.InteractiveTrace dataset2;
  public javax.swing.JPanel panel2;
  public javax.swing.JPanel panel7;
  public javax.swing.JRadioButton radioButton1;
  public javax.swing.JRadioButton radioButton2;
  public javax.swing.JRadioButton radioButton3;
  public javax.swing.JPanel panel;
  public javax.swing.JButton reset;
  public javax.swing.JButton initialize;
  public javax.swing.JButton play;

  /**
   * Constructor DoublePendulumView
   *
   * @param simulation Simulation
   * @param _vName String
   * @param _mainframe Frame
   */
  public DoublePendulumView(DoublePendulumSimulation simulation, String _vName, Frame _mainframe) {
    // The EjsControl superclass receives the simulation, the view name and the parent frame before
    // any of this class's own setup runs.
    super(simulation, _vName, _mainframe);
    _simulation = simulation;
    // getModel() must return a DoublePendulum, or this cast throws ClassCastException and the view
    // is never built.
    _model = (DoublePendulum) simulation.getModel();
    // Registering the targets by name lets action strings such as
    // "_model._method_for_reset_action()" in createControl reach these objects. It has to happen
    // before createControl builds those actions.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resetting first gives the model fields their starting values. The update() calls below then
    // show real values instead of defaults.
    _model.reset();
    // This calls the method initialize(), not the JButton field of the same name, which is still
    // null at this point.
    initialize();
    // Simulation updating is switched off while the widgets are built and switched back on at the
    // end. Both update() calls in between therefore run with it off.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is not set, getProperty returns null and new URL(null)
      // throws MalformedURLException. The empty catch swallows that, so the user codebase is set
      // only when the program is started with that property.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception e) {}
    // update() runs once before the widgets exist and once after. The second call pushes current
    // model values into the freshly built widgets.
    update();
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener is keyed by a view variable name, and its action string carries that same
    // name. The list covers the same names that read(String) handles and propagateValues sends,
    // except "_isPlaying" and "_isPaused", which only flow out to the view.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("gravity", "apply(\"gravity\")");
    addListener("size", "apply(\"size\")");
    addListener("label", "apply(\"label\")");
    addListener("px", "apply(\"px\")");
    addListener("py", "apply(\"py\")");
    addListener("np", "apply(\"np\")");
    addListener("dn", "apply(\"dn\")");
    addListener("co", "apply(\"co\")");
    addListener("cc", "apply(\"cc\")");
    addListener("pxmin", "apply(\"pxmin\")");
    addListener("pxmax", "apply(\"pxmax\")");
    addListener("pymin", "apply(\"pymin\")");
    addListener("pymax", "apply(\"pymax\")");
    addListener("m1", "apply(\"m1\")");
    addListener("L1", "apply(\"L1\")");
    addListener("cta1", "apply(\"cta1\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("omega1", "apply(\"omega1\")");
    addListener("cst1", "apply(\"cst1\")");
    addListener("size1", "apply(\"size1\")");
    addListener("ya", "apply(\"ya\")");
    addListener("vx1", "apply(\"vx1\")");
    addListener("vy1", "apply(\"vy1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("L2", "apply(\"L2\")");
    addListener("cta2", "apply(\"cta2\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("omega2", "apply(\"omega2\")");
    addListener("cst12", "apply(\"cst12\")");
    addListener("cst2", "apply(\"cst2\")");
    addListener("size2", "apply(\"size2\")");
    addListener("xb", "apply(\"xb\")");
    addListener("yb", "apply(\"yb\")");
    addListener("vx2", "apply(\"vx2\")");
    addListener("vy2", "apply(\"vy2\")");
  }

  /**
   * Empty implementation of a method required by the View interface.
   */
  public void read() { }

  /**
   * Reads a variable's value.
   */
  public void read(String _name) {
    // The ifs are independent rather than chained with else, but the names are all different, so
    // at most one branch runs. An unknown or null name changes nothing, because "x".equals(null)
    // is false.
    if("xmin".equals(_name)) {
      // Each getter matches the type of its model field: getDouble for doubles, getInt for np and
      // dn, getBoolean for co and cc, and getString for label.
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("gravity".equals(_name)) {
      _model.gravity = getDouble("gravity");
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
    }
    if("px".equals(_name)) {
      _model.px = getDouble("px");
    }
    if("py".equals(_name)) {
      _model.py = getDouble("py");
    }
    // np also caps the point count of every trace built in createControl, so a change here changes
    // how many trail points are kept.
    if("np".equals(_name)) {
      _model.np = getInt("np");
    }
    if("dn".equals(_name)) {
      _model.dn = getInt("dn");
    }
    if("co".equals(_name)) {
      _model.co = getBoolean("co");
    }
    if("cc".equals(_name)) {
      _model.cc = getBoolean("cc");
    }
    if("pxmin".equals(_name)) {
      _model.pxmin = getDouble("pxmin");
    }
    if("pxmax".equals(_name)) {
      _model.pxmax = getDouble("pxmax");
    }
    if("pymin".equals(_name)) {
      _model.pymin = getDouble("pymin");
    }
    if("pymax".equals(_name)) {
      _model.pymax = getDouble("pymax");
    }
    if("m1".equals(_name)) {
      _model.m1 = getDouble("m1");
    }
    if("L1".equals(_name)) {
      _model.L1 = getDouble("L1");
    }
    if("cta1".equals(_name)) {
      _model.cta1 = getDouble("cta1");
    }
    if("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
    }
    if("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
    }
    if("omega1".equals(_name)) {
      _model.omega1 = getDouble("omega1");
    }
    if("cst1".equals(_name)) {
      _model.cst1 = getDouble("cst1");
    }
    if("size1".equals(_name)) {
      _model.size1 = getDouble("size1");
    }
    if("ya".equals(_name)) {
      _model.ya = getDouble("ya");
    }
    if("vx1".equals(_name)) {
      _model.vx1 = getDouble("vx1");
    }
    if("vy1".equals(_name)) {
      _model.vy1 = getDouble("vy1");
    }
    if("m2".equals(_name)) {
      _model.m2 = getDouble("m2");
    }
    if("L2".equals(_name)) {
      _model.L2 = getDouble("L2");
    }
    if("cta2".equals(_name)) {
      _model.cta2 = getDouble("cta2");
    }
    if("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
    }
    if("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
    }
    if("omega2".equals(_name)) {
      _model.omega2 = getDouble("omega2");
    }
    if("cst12".equals(_name)) {
      _model.cst12 = getDouble("cst12");
    }
    if("cst2".equals(_name)) {
      _model.cst2 = getDouble("cst2");
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if("xb".equals(_name)) {
      _model.xb = getDouble("xb");
    }
    if("yb".equals(_name)) {
      _model.yb = getDouble("yb");
    }
    if("vx2".equals(_name)) {
      _model.vx2 = getDouble("vx2");
    }
    if("vy2".equals(_name)) {
      _model.vy2 = getDouble("vy2");
    }
  }

  /**
   * Updates the view variables.
   */
  public void propagateValues() {
    // These two flags come from the simulation, not the model, and no branch of read(String)
    // handles them. The sliders bind their enabled state to "_isPaused", so they can be moved only
    // while the run is paused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // From here on, every model field is sent under the same name that read(String) uses to write
    // it back.
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("gravity", _model.gravity);
    setValue("size", _model.size);
    setValue("label", _model.label);
    setValue("px", _model.px);
    setValue("py", _model.py);
    setValue("np", _model.np);
    setValue("dn", _model.dn);
    setValue("co", _model.co);
    setValue("cc", _model.cc);
    setValue("pxmin", _model.pxmin);
    setValue("pxmax", _model.pxmax);
    setValue("pymin", _model.pymin);
    setValue("pymax", _model.pymax);
    setValue("m1", _model.m1);
    setValue("L1", _model.L1);
    setValue("cta1", _model.cta1);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("omega1", _model.omega1);
    setValue("cst1", _model.cst1);
    setValue("size1", _model.size1);
    setValue("ya", _model.ya);
    setValue("vx1", _model.vx1);
    setValue("vy1", _model.vy1);
    setValue("m2", _model.m2);
    setValue("L2", _model.L2);
    setValue("cta2", _model.cta2);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("omega2", _model.omega2);
    setValue("cst12", _model.cst12);
    setValue("cst2", _model.cst2);
    setValue("size2", _model.size2);
    setValue("xb", _model.xb);
    setValue("yb", _model.yb);
    setValue("vx2", _model.vx2);
    setValue("vy2", _model.vy2);
  }

  /**
   * Creates the visualization.
   */
  private void createControl() {
    // The same local variable is reused for the first element only. Every later element is cast
    // straight from getObject() into its field.
    ControlElement ct = null;
    // This frame is kept invisible, given a fixed size of 100 by 100 and stored in no field, so
    // none of the methods shown here can reach it afterwards.
    ct = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_");
    ct.setProperty("waitForReset", "true");
    ct.setProperty("visible", "false");
    ct.setProperty("background", "green");
    ct.setProperty("size", "100,100");
    // Closing this frame exits and runs _model._onExit(). Its title and size go through
    // translateString, which also takes the text used when no translation is found. The border
    // layout places panel4 in the centre and panel9 along the south edge.
    frameBasic = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "frameBasic").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.frameBasic.title", "Double pendulum")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.frameBasic.size", "\"600,300\"")).getObject();
    // The grid of 1,0 gives one row with as many columns as needed, so the drawing panel and the
    // plotting panel sit side by side.
    panel4 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "frameBasic").setProperty("layout", "grid:1,0,0,0").getObject();
    // Autoscaling is off, so the visible area is always exactly xmin..xmax by ymin..ymax as held
    // in the model.
    drawingPanel = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel4").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("x", "mousex").setProperty("y", "mousey").setProperty("background", "lightGray").getObject();
    // This rod starts at the first bob's drawn position (x1, ya) and spans (x2, y2), so x2 and y2
    // are offsets from the first bob, not absolute coordinates. Disabling the element keeps it
    // from being dragged.
    L2 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "L2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x1").setProperty("y", "ya").setProperty("sizex", "x2").setProperty("sizey", "y2").setProperty("enabled", "false").setProperty("style", "SEGMENT").getObject();
    // The upper rod starts at (0, ymax) and spans (x1, y1). For example, with ymax = 2 and (x1,
    // y1) = (0.5, -1), the rod ends at (0.5, 1).
    L1 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "L1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "0").setProperty("y", "ymax").setProperty("sizex", "x1").setProperty("sizey", "y1").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "red").getObject();
    // The first bob is drawn at the same point where the lower rod starts. It is square, size1 by
    // size1, and dragging it calls the model's particle1 drag method.
    particle1 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x1").setProperty("y", "ya").setProperty("sizex", "size1").setProperty("sizey", "size1").setProperty("dragaction", "_model._method_for_particle1_dragaction()").getObject();
    // The second bob uses absolute coordinates (xb, yb), unlike the lower rod, which uses the
    // offset (x2, y2) from the first bob.
    particle2 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "xb").setProperty("y", "yb").setProperty("sizex", "size2").setProperty("sizey", "size2").setProperty("dragaction", "_model._method_for_particle2_dragaction()").getObject();
    // The velocity arrow is anchored at the first bob and its components come from vx1 and vy1.
    // Both of its colours are red, and it is disabled so it cannot be dragged.
    V1 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "V1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x1").setProperty("y", "ya").setProperty("sizex", "vx1").setProperty("sizey", "vy1").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red").getObject();
    V2 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "V2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "xb").setProperty("y", "yb").setProperty("sizex", "vx2").setProperty("sizey", "vy2").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red").getObject();
    // The trail follows the second bob and keeps at most np points. norepeat skips a point equal
    // to the last one, so a bob at rest adds nothing to the trail.
    Trace2 = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "xb").setProperty("y", "yb").setProperty("maxpoints", "np").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").getObject();
    // Unlike the drawing panel, this panel autoscales both axes to fit whatever the two traces
    // hold.
    plottingPanel = (org.opensourcephysics.display.PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel4").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", _simulation.translateString("View.plottingPanel.title", "phase diagram")).setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "cta2")).setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "omega2")).setProperty("background", "lightGray").getObject();
    // This trace plots (px, py), so what it shows depends on how the model sets those two fields.
    // Like the other traces, it is capped at np points.
    dataset = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "dataset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "px").setProperty("y", "py").setProperty("maxpoints", "np").setProperty("connected", "true").setProperty("enabled", "false").getObject();
    // This second, red trace always plots cta2 against omega2, which matches the panel's default
    // axis titles.
    dataset2 = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "dataset2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "cta2").setProperty("y", "omega2").setProperty("maxpoints", "np").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "red").getObject();
    // A grid of 0,2 gives two columns with as many rows as needed: the slider panel on one side
    // and the buttons panel on the other.
    panel9 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel9").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "frameBasic").setProperty("layout", "grid:0,2,0,0").getObject();
    panel8 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel8").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel9").setProperty("layout", "grid:1,0,0,0").getObject();
    // The minimum and maximum are written between % signs as model method calls, unlike the plain
    // variable name "cta1". The slider is enabled only while the run is paused, and each change
    // runs _method_for_slidercta1_action on the model.
    slidercta1 = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "slidercta1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel8").setProperty("variable", "cta1").setProperty("minimum", "%_model._method_for_slidercta1_minimum()%").setProperty("maximum", "%_model._method_for_slidercta1_maximum()%").setProperty("format", _simulation.translateString("View.slidercta1.format", "cta1=0.0")).setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_slidercta1_action()").getObject();
    // The second slider mirrors the first for cta2, with its own model methods for the range and
    // the action.
    slidercta2 = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "slidercta2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel8").setProperty("variable", "cta2").setProperty("minimum", "%_model._method_for_slidercta2_minimum()%").setProperty("maximum", "%_model._method_for_slidercta2_maximum()%").setProperty("format", _simulation.translateString("View.slidercta2.format", "cta2=0.0")).setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_slidercta2_action()").getObject();
    panel2 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "panel9").setProperty("layout", "grid:0,1,0,0").getObject();
    panel7 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel7").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel2").setProperty("layout", "hbox").getObject();
    // Each radio button is bound to its own boolean variable: co, cc and oo. Only the first button
    // starts selected, and it has no action of its own.
    radioButton1 = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel7").setProperty("variable", "co").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.radioButton1.text", "cta1-omega1")).getObject();
    radioButton2 = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel7").setProperty("variable", "cc").setProperty("text", _simulation.translateString("View.radioButton2.text", "cta1-cta2")).setProperty("action", "_model._method_for_radioButton2_action()").getObject();
    radioButton3 = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel7").setProperty("variable", "oo").setProperty("text", _simulation.translateString("View.radioButton3.text", "omega1-omega2")).setProperty("action", "_model._method_for_radioButton3_action()").getObject();
    panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel2").setProperty("layout", "grid:1,0,0,0").getObject();
    // The three buttons take their text from translateString and hand their work to model methods:
    // reset, initialize and play, in that order within the panel.
    reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("text", _simulation.translateString("View.reset.text", "reset")).setProperty("action", "_model._method_for_reset_action()").getObject();
    initialize = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("text", _simulation.translateString("View.initialize.text", "init")).setProperty("action", "_model._method_for_initialize_action()").getObject();
    play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("text", _simulation.translateString("View.play.text", "play")).setProperty("action", "_model._method_for_play_action()").getObject();
  }

}

/*
 * Builds the control window for a gyroscope simulation and keeps its widgets and the Gyroscope
 * model's public fields in step in both directions. The constructor registers the simulation and
 * model as named targets, resets and initializes the model, builds every widget in createControl()
 * between two update() calls, and then registers one listener per model variable. Values flow from
 * the model to the controls in propagateValues() and from a control back to the model in
 * read(String), one variable name at a time. Those two methods and the listener list use the same
 * variable names, so a new model variable needs an entry in all three.
 */
package _users.murcia.fem.Demo.gyroscope;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Extends EjsControl for its element registry and named variable table, and implements View
 * through read() and propagateValues().
 */
class GyroscopeView extends EjsControl implements View
{
  /**
   * Set once in the constructor and used afterwards only to report play and pause state in
   * propagateValues().
   */
  private GyroscopeSimulation _simulation = null;
  /**
   * Set once in the constructor from simulation.getModel(). The cast throws ClassCastException if
   * the simulation carries any model other than a Gyroscope.
   */
  private Gyroscope _model = null;
  /**
   * The public widget fields stay null until createControl() assigns them. Each holds the object
   * that getObject() returns for the element of the same name.
   */
  public java.awt.Component frameBasic;
  public javax.swing.JPanel panel;
  public javax.swing.JPanel panel2;
  public javax.swing.JButton reset;
  public javax.swing.JButton step;
  public javax.swing.JButton initialize;
  public javax.swing.JButton play;
  public javax.swing.JButton pause;
  public javax.swing.JPanel panel3;
  public javax.swing.JSlider slider1;
  public javax.swing.JSlider slider3;
  public javax.swing.JSlider sliderR;
  public javax.swing.JPanel panel4;
  public javax.swing.JCheckBox checkBoxrev;
  public javax.swing.JCheckBox checkBoxw1;
  public javax.swing.JCheckBox checkBoxMg;
  public javax.swing.JCheckBox checkBoxBall;
  public javax.swing.JPanel panel5;
  public org.opensourcephysics.displayejs.DrawingPanel3D drawingPanel3D;
  public org.opensourcephysics.displayejs.InteractiveSphere sphere;
  public org.opensourcephysics.displayejs.InteractiveCylinder cilinder;
  public org.opensourcephysics.displayejs.InteractiveArrow arrowMg2;
  public org.opensourcephysics.displayejs.InteractiveTrace trace;
  public org.opensourcephysics.displayejs.InteractiveParticle particle;
  public org.opensourcephysics.displayejs.DrawingPanel3D drawingPanel3D2;
  public org.opensourcephysics.displayejs.InteractiveArrow arroww1;
  public org.opensourcephysics.displayejs.InteractiveArrow arrowMg;
  public org.opensourcephysics.displayejs.InteractiveArrow arrowTau;
  public org.opensourcephysics.displayejs.InteractiveArrow arrowZ;
  public org.opensourcephysics.displayejs.InteractiveTrace trace2;
  public org.opensourcephysics.displayejs.InteractiveParticle particle3;
  public org.opensourcephysics.displayejs.InteractiveCylinder cilinder2;
  public javax.swing.JSlider slider2;

  /**
   * Requires a simulation whose getModel() returns a Gyroscope. The order of the steps below
   * matters, because widgets read model values as soon as they are created.
   */
  public GyroscopeView (final GyroscopeSimulation simulation, final String  _name, final java.awt.Frame _frame)
  {
    super (simulation,_name,_frame);
    _simulation = simulation;
    _model = (Gyroscope) simulation.getModel();
    // The action strings in createControl(), such as "_model._method_for_reset_action()", refer to
    // these two target names, so both must be registered before any widget is built.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets and initializes the model before any widget exists, so the first update() pushes
    // defined values rather than unset fields.
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is being assembled and are switched back on only
    // after all widgets exist.
    setUpdateSimulation(false);
    // Reads the codebase from the jnlp.codebase system property. If the property is absent or is
    // not a valid URL, the exception is swallowed and the previous codebase stays in place.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
    update();
    createControl();
    // The second update() runs after createControl(), so the newly created widgets also receive
    // the current model values.
    update();
    setUpdateSimulation(true);
    // Each listener registers the action apply("name") for its variable. Each name here matches
    // exactly one branch of read(String) and one setValue call in propagateValues().
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("zmin", "apply(\"zmin\")");
    addListener ("zmax", "apply(\"zmax\")");
    addListener ("pi2", "apply(\"pi2\")");
    addListener ("np", "apply(\"np\")");
    addListener ("alpha", "apply(\"alpha\")");
    addListener ("beta", "apply(\"beta\")");
    addListener ("zoom", "apply(\"zoom\")");
    addListener ("size", "apply(\"size\")");
    addListener ("size2", "apply(\"size2\")");
    addListener ("h", "apply(\"h\")");
    addListener ("sx", "apply(\"sx\")");
    addListener ("sy", "apply(\"sy\")");
    addListener ("sz", "apply(\"sz\")");
    addListener ("sr", "apply(\"sr\")");
    addListener ("r", "apply(\"r\")");
    addListener ("dh", "apply(\"dh\")");
    addListener ("lc", "apply(\"lc\")");
    // Uses the same listener pattern as the scalar variables, but its read branch copies array
    // elements instead of assigning a single value.
    addListener ("axis", "apply(\"axis\")");
    addListener ("c1", "apply(\"c1\")");
    addListener ("c2", "apply(\"c2\")");
    addListener ("c3", "apply(\"c3\")");
    addListener ("T1", "apply(\"T1\")");
    addListener ("w1", "apply(\"w1\")");
    addListener ("w3", "apply(\"w3\")");
    addListener ("MgoverI", "apply(\"MgoverI\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("sx1", "apply(\"sx1\")");
    addListener ("sy1", "apply(\"sy1\")");
    addListener ("sz1", "apply(\"sz1\")");
    addListener ("sx2", "apply(\"sx2\")");
    addListener ("sy2", "apply(\"sy2\")");
    addListener ("sz2", "apply(\"sz2\")");
    addListener ("wcst", "apply(\"wcst\")");
    addListener ("w1sgn", "apply(\"w1sgn\")");
    addListener ("reverse", "apply(\"reverse\")");
    addListener ("w1x", "apply(\"w1x\")");
    addListener ("w1y", "apply(\"w1y\")");
    addListener ("w1z", "apply(\"w1z\")");
    addListener ("w3z", "apply(\"w3z\")");
    addListener ("tx1", "apply(\"tx1\")");
    addListener ("ty1", "apply(\"ty1\")");
    addListener ("tz1", "apply(\"tz1\")");
    addListener ("c2d", "apply(\"c2d\")");
  }

  /**
   * Intentionally empty. All copying from controls to the model happens one variable at a time in
   * read(String).
   */
  public void read()
  {
  }

  /**
   * Copies the control value named by _interaction into the matching model field. The branches are
   * separate ifs rather than else-ifs, but each name matches only one of them. A name matching no
   * branch, or a null one, changes nothing, because "xmin".equals(null) is false.
   */
  public void read(final String _interaction)
  {
    if ("xmin".equals(_interaction))
    {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_interaction))
    {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_interaction))
    {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_interaction))
    {
      _model.ymax = getDouble("ymax");
    }
    if ("zmin".equals(_interaction))
    {
      _model.zmin = getDouble("zmin");
    }
    if ("zmax".equals(_interaction))
    {
      _model.zmax = getDouble("zmax");
    }
    if ("pi2".equals(_interaction))
    {
      _model.pi2 = getDouble("pi2");
    }
    if ("np".equals(_interaction))
    {
      // This is the only integer variable, so it is fetched with getInt rather than getDouble.
      _model.np = getInt("np");
    }
    if ("alpha".equals(_interaction))
    {
      _model.alpha = getDouble("alpha");
    }
    if ("beta".equals(_interaction))
    {
      _model.beta = getDouble("beta");
    }
    if ("zoom".equals(_interaction))
    {
      _model.zoom = getDouble("zoom");
    }
    if ("size".equals(_interaction))
    {
      _model.size = getDouble("size");
    }
    if ("size2".equals(_interaction))
    {
      _model.size2 = getDouble("size2");
    }
    if ("h".equals(_interaction))
    {
      _model.h = getDouble("h");
    }
    if ("sx".equals(_interaction))
    {
      _model.sx = getDouble("sx");
    }
    if ("sy".equals(_interaction))
    {
      _model.sy = getDouble("sy");
    }
    if ("sz".equals(_interaction))
    {
      _model.sz = getDouble("sz");
    }
    if ("sr".equals(_interaction))
    {
      _model.sr = getDouble("sr");
    }
    if ("r".equals(_interaction))
    {
      _model.r = getDouble("r");
    }
    if ("dh".equals(_interaction))
    {
      _model.dh = getDouble("dh");
    }
    if ("lc".equals(_interaction))
    {
      _model.lc = getDouble("lc");
    }
    // The control value is expected to be a double[]. A value of any other type makes the cast
    // throw ClassCastException.
    if ("axis".equals(_interaction))
    {
      double[] values = (double[]) getValue("axis").getObject();
      // Copies only as many elements as the shorter array holds. For example, if the control holds
      // 3 values and the model axis holds 9, only axis[0..2] change, and if the control holds 12
      // values, the last 3 are ignored.
      final int len = values.length<_model.axis.length?values.length:_model.axis.length;
      for(int i=0;i<len;i++) {
        _model.axis[i] = values[i];
      }
    }
    if ("c1".equals(_interaction))
    {
      _model.c1 = getDouble("c1");
    }
    if ("c2".equals(_interaction))
    {
      _model.c2 = getDouble("c2");
    }
    if ("c3".equals(_interaction))
    {
      _model.c3 = getDouble("c3");
    }
    if ("T1".equals(_interaction))
    {
      _model.T1 = getDouble("T1");
    }
    if ("w1".equals(_interaction))
    {
      _model.w1 = getDouble("w1");
    }
    if ("w3".equals(_interaction))
    {
      _model.w3 = getDouble("w3");
    }
    if ("MgoverI".equals(_interaction))
    {
      _model.MgoverI = getDouble("MgoverI");
    }
    if ("t".equals(_interaction))
    {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_interaction))
    {
      _model.dt = getDouble("dt");
    }
    if ("sx1".equals(_interaction))
    {
      _model.sx1 = getDouble("sx1");
    }
    if ("sy1".equals(_interaction))
    {
      _model.sy1 = getDouble("sy1");
    }
    if ("sz1".equals(_interaction))
    {
      _model.sz1 = getDouble("sz1");
    }
    if ("sx2".equals(_interaction))
    {
      _model.sx2 = getDouble("sx2");
    }
    if ("sy2".equals(_interaction))
    {
      _model.sy2 = getDouble("sy2");
    }
    if ("sz2".equals(_interaction))
    {
      _model.sz2 = getDouble("sz2");
    }
    if ("wcst".equals(_interaction))
    {
      _model.wcst = getDouble("wcst");
    }
    if ("w1sgn".equals(_interaction))
    {
      _model.w1sgn = getDouble("w1sgn");
    }
    if ("reverse".equals(_interaction))
    {
      // The one boolean variable, read with getBoolean. It is also bound to checkBoxrev's selected
      // state in createControl().
      _model.reverse = getBoolean("reverse");
    }
    if ("w1x".equals(_interaction))
    {
      _model.w1x = getDouble("w1x");
    }
    if ("w1y".equals(_interaction))
    {
      _model.w1y = getDouble("w1y");
    }
    if ("w1z".equals(_interaction))
    {
      _model.w1z = getDouble("w1z");
    }
    if ("w3z".equals(_interaction))
    {
      _model.w3z = getDouble("w3z");
    }
    if ("tx1".equals(_interaction))
    {
      _model.tx1 = getDouble("tx1");
    }
    if ("ty1".equals(_interaction))
    {
      _model.ty1 = getDouble("ty1");
    }
    if ("tz1".equals(_interaction))
    {
      _model.tz1 = getDouble("tz1");
    }
    if ("c2d".equals(_interaction))
    {
      _model.c2d = getDouble("c2d");
    }
  }

  /**
   * Pushes every model variable named in the listener list into the control's variable table, plus
   * the play and pause state of the simulation. Widgets bound to a variable by name pick up these
   * values.
   */
  public void propagateValues()
  {
    // _isPlaying and _isPaused have no listener and no read branch, so they only ever flow from
    // the simulation to the view.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("zmin", _model.zmin);
    setValue("zmax", _model.zmax);
    setValue("pi2", _model.pi2);
    setValue("np", _model.np);
    setValue("alpha", _model.alpha);
    setValue("beta", _model.beta);
    setValue("zoom", _model.zoom);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("h", _model.h);
    setValue("sx", _model.sx);
    setValue("sy", _model.sy);
    setValue("sz", _model.sz);
    setValue("sr", _model.sr);
    setValue("r", _model.r);
    setValue("dh", _model.dh);
    setValue("lc", _model.lc);
    // Passes the model's array itself. The single-valued entries pass primitive copies.
    setValue("axis", _model.axis);
    setValue("c1", _model.c1);
    setValue("c2", _model.c2);
    setValue("c3", _model.c3);
    setValue("T1", _model.T1);
    setValue("w1", _model.w1);
    setValue("w3", _model.w3);
    setValue("MgoverI", _model.MgoverI);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("sx1", _model.sx1);
    setValue("sy1", _model.sy1);
    setValue("sz1", _model.sz1);
    setValue("sx2", _model.sx2);
    setValue("sy2", _model.sy2);
    setValue("sz2", _model.sz2);
    setValue("wcst", _model.wcst);
    setValue("w1sgn", _model.w1sgn);
    setValue("reverse", _model.reverse);
    setValue("w1x", _model.w1x);
    setValue("w1y", _model.w1y);
    setValue("w1z", _model.w1z);
    setValue("w3z", _model.w3z);
    setValue("tx1", _model.tx1);
    setValue("ty1", _model.ty1);
    setValue("tz1", _model.tz1);
    setValue("c2d", _model.c2d);
  }

  /**
   * Each element is created by addNamed(className, name), configured through chained setProperty
   * calls, and stored through getObject() cast to its field type. A property value naming a model
   * variable, such as "xmin", binds the element to that variable. A value wrapped in % marks calls
   * a model method, and a plain number is a constant. Every element's parent is created on an
   * earlier line, so new elements should be inserted after their parent.
   */
  private void createControl()
  {
    // An invisible 100 by 100 frame is registered first. No element in this method names it as a
    // parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window uses a border layout. Closing it calls _model._onExit(), and the title and
    // size come from translateString with the second argument as the default.
    frameBasic = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frameBasic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.frameBasic.title","frameBasic")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.frameBasic.size","\"558,361\"")).getObject();
    // The south strip of the frame stacks panel2 with the buttons, panel3 with the sliders, and
    // panel4 with the check boxes vertically.
    panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","frameBasic").setProperty("layout","vbox").getObject();
    // With grid:1,0,0,0 the panel holds one row and as many columns as it has children, so the
    // buttons share the row's width.
    panel2 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Each button's action string calls a _model method through the "_model" target. Like every
    // element here, it then runs updateAfterModelAction() as its second action.
    reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("text",_simulation.translateString("View.reset.text","reset")).setProperty("action","_model._method_for_reset_action()").getObject();
    step = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("text",_simulation.translateString("View.step.text","step")).setProperty("action","_model._method_for_step_action()").getObject();
    initialize = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("text",_simulation.translateString("View.initialize.text","init")).setProperty("action","_model._method_for_initialize_action()").getObject();
    play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("text",_simulation.translateString("View.play.text","play")).setProperty("action","_model._method_for_play_action()").getObject();
    pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel2").setProperty("text",_simulation.translateString("View.pause.text","pause")).setProperty("action","_model._method_for_pause_action()").getObject();
    panel3 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Bound to T1 over the fixed range 1.0 to 3.0, with the model's drag method called while the
    // thumb moves.
    slider1 = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("variable","T1").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.slider1.format","T1=0.0s")).setProperty("dragaction","_model._method_for_slider1_dragaction()").getObject();
    // The bounds are the variables r and h rather than constants, so the range of lc follows those
    // model fields.
    slider3 = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("variable","lc").setProperty("minimum","r").setProperty("maximum","h").setProperty("format",_simulation.translateString("View.slider3.format","L=0.0")).setProperty("dragaction","_model._method_for_slider3_dragaction()").getObject();
    // Drives zoom, which drawingPanel3D binds as its zoom. Only that panel rescales;
    // drawingPanel3D2 does not bind zoom.
    sliderR = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("variable","zoom").setProperty("minimum","0.5").setProperty("maximum","2.0").setProperty("format",_simulation.translateString("View.sliderR.format","scale=0.0")).setProperty("dragaction","_model._method_for_sliderR_dragaction()").getObject();
    panel4 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Bound to the boolean reverse. The model's action method runs after the box toggles the
    // value.
    checkBoxrev = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxrev").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("variable","reverse").setProperty("text",_simulation.translateString("View.checkBoxrev.text","reverse")).setProperty("action","_model._method_for_checkBoxrev_action()").getObject();
    // showW controls the visibility of arroww1 and arrowZ in the second panel.
    checkBoxw1 = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxw1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("variable","showW").setProperty("text",_simulation.translateString("View.checkBoxw1.text","angular momentum")).getObject();
    // showMg controls the visibility of arrowMg2, arrowMg and arrowTau.
    checkBoxMg = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxMg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("variable","showMg").setProperty("text",_simulation.translateString("View.checkBoxMg.text","force and torque")).getObject();
    // Starts selected, and showBall gates the sphere's visibility in the first panel.
    checkBoxBall = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxBall").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel4").setProperty("variable","showBall").setProperty("selected","true").setProperty("text",_simulation.translateString("View.checkBoxBall.text","show Disk")).getObject();
    // Fills the frame's center, and its one-row grid places the two 3D panels side by side.
    panel5 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","frameBasic").setProperty("layout","grid:1,0,0,0").getObject();
    // Shares the x, y and z bounds and the alpha and beta angles with drawingPanel3D2, so both
    // views frame and orient the scene alike. This panel alone also binds zoom, hides lines and
    // draws no decoration.
    drawingPanel3D = (org.opensourcephysics.displayejs.DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel5").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("minimumZ","zmin").setProperty("maximumZ","zmax").setProperty("hideLines","true").setProperty("alpha","alpha").setProperty("beta","beta").setProperty("zoom","zoom").setProperty("decoration","NONE").setProperty("background","200,220,208,255").getObject();
    // Centered at sx1, sy1, sz1 and oriented by the axis array. Its three sizes come from model
    // methods evaluated through the % expressions.
    sphere = (org.opensourcephysics.displayejs.InteractiveSphere) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSphere","sphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","sx1").setProperty("y","sy1").setProperty("z","sz1").setProperty("sizex","%_model._method_for_sphere_sizex()%").setProperty("sizey","%_model._method_for_sphere_sizey()%").setProperty("sizez","%_model._method_for_sphere_sizez()%").setProperty("visible","showBall").setProperty("direction","custom").setProperty("axes","axis").setProperty("secondaryColor","gray").setProperty("color","lightGray").setProperty("resolution","3,24,12").getObject();
    // Sets no x, y or z, so it stays at the element's default position. It is oriented by axis,
    // with height h and cross-section sizes from model methods.
    cilinder = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("sizex","%_model._method_for_cilinder_sizex()%").setProperty("sizey","%_model._method_for_cilinder_sizey()%").setProperty("sizez","h").setProperty("direction","custom").setProperty("axes","axis").setProperty("secondaryColor","gray").setProperty("color","lightGray").setProperty("resolution","2,8,12").getObject();
    // A fixed-length arrow from the sphere's center pointing along negative z by 40 units, shown
    // only while showMg is set.
    arrowMg2 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowMg2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","sx1").setProperty("y","sy1").setProperty("z","sz1").setProperty("sizez","-40.").setProperty("visible","showMg").setProperty("color","red").getObject();
    // Connects successive positions sx2, sy2, sz2 into a line, keeping at most np points. trace2
    // in the other panel follows the same variables.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","sx2").setProperty("y","sy2").setProperty("z","sz2").setProperty("maxpoints","np").setProperty("connected","true").setProperty("color","green").getObject();
    // Sets no position, so it stays at the element's default location, with all three sizes equal
    // to size2.
    particle = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("sizez","size2").setProperty("color","gray").getObject();
    // Shares the bounds and view angles of the first panel but draws axes, and its scale is not
    // tied to the zoom slider.
    drawingPanel3D2 = (org.opensourcephysics.displayejs.DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","drawingPanel3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel5").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("minimumZ","zmin").setProperty("maximumZ","zmax").setProperty("alpha","alpha").setProperty("beta","beta").setProperty("decoration","AXES").setProperty("background","200,220,208,255").getObject();
    // Drawn from the origin with components w1x, w1y, w1z at unit scale, so its length equals the
    // vector's magnitude.
    arroww1 = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arroww1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizex","w1x").setProperty("sizey","w1y").setProperty("sizez","w1z").setProperty("scalex","1").setProperty("scaley","1").setProperty("scalez","1").setProperty("visible","showW").setProperty("color","cyan").getObject();
    // Same geometry as arrowMg2, with enabled set to false.
    arrowMg = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowMg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","sx1").setProperty("y","sy1").setProperty("z","sz1").setProperty("sizez","-40.").setProperty("visible","showMg").setProperty("enabled","false").setProperty("color","red").getObject();
    // Starts at sx1, sy1, sz1 with components tx1, ty1 and zero z. The 0.1 scales shrink it
    // tenfold, so tx1 = 20 draws 2 units along x.
    arrowTau = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowTau").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","sx1").setProperty("y","sy1").setProperty("z","sz1").setProperty("sizex","tx1").setProperty("sizey","ty1").setProperty("sizez","0.").setProperty("scalex","0.1").setProperty("scaley","0.1").setProperty("visible","showMg").setProperty("enabled","false").getObject();
    // A vertical arrow from the origin whose length is w3z, shown only while showW is set.
    arrowZ = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowZ").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","w3z").setProperty("scalex","1.").setProperty("scaley","1.").setProperty("scalez","1.").setProperty("visible","showW").setProperty("color","cyan").getObject();
    trace2 = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","trace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","sx2").setProperty("y","sy2").setProperty("z","sz2").setProperty("maxpoints","np").setProperty("connected","true").setProperty("color","green").getObject();
    // Marks sx1, sy1, sz1 in this panel with all three sizes equal to size.
    particle3 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("x","sx1").setProperty("y","sy1").setProperty("z","sz1").setProperty("sizex","size").setProperty("sizey","size").setProperty("sizez","size").getObject();
    // Uses the same orientation and height as cilinder in the first panel, with its own size
    // methods.
    cilinder2 = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D2").setProperty("sizex","%_model._method_for_cilinder2_sizex()%").setProperty("sizey","%_model._method_for_cilinder2_sizey()%").setProperty("sizez","h").setProperty("direction","custom").setProperty("axes","axis").setProperty("secondaryColor","gray").setProperty("color","lightGray").setProperty("resolution","2,8,12").getObject();
    // A vertical slider on the frame's east edge, bound to c2d over 0 to 180. It calls the model's
    // drag method while moving.
    slider2 = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","frameBasic").setProperty("variable","c2d").setProperty("minimum","0.0").setProperty("maximum","180").setProperty("orientation","vertical").setProperty("dragaction","_model._method_for_slider2_dragaction()").getObject();
  }

}

/*
 * Builds the on-screen control for the cart-pulled-by-string model and keeps it in step with the
 * model's public fields. The constructor links the simulation and model as named targets, resets
 * the model, and builds a frame with a south button row and a drawing panel of particles and
 * segments whose properties are bound to model variables or model methods. Values flow from the
 * model to the view through propagateValues and back from edited controls through read(String),
 * which uses the same nineteen variable names that the constructor registers listeners for.
 */
package _users.murcia.fem.Demo.cartPulledByString;

/**
 * View of the Cart pulled by a string simulation.
 */
@SuppressWarnings("all")
class CartPulledByStringView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

// VARIABLE DECLARATION	

// Target to Simulation links	
  private CartPulledByStringSimulation _simulation = null;
  /**
   * The simulation's model cast to CartPulledByString; read(String) and propagateValues reach its
   * fields directly, so each name they use must exist as a public field there.
   */
  private CartPulledByString _model = null;

// Public variables (internal to EJS)	
  public java.awt.Component Frame;
  /**
   * Holds the four buttons; it is placed in the frame's south region.
   */
  public javax.swing.JPanel Panel;
  public javax.swing.JButton Play;
  public javax.swing.JButton Pause;
  public javax.swing.JButton Step;
  public javax.swing.JButton Reset;
  /**
   * Canvas for every drawn element; its axis bounds come from model methods rather than
   * autoscaling.
   */
  public org.opensourcephysics.display.InteractivePanel DrawingPanel;
  /**
   * Static backdrop rectangle; like every drawn element except Cart, it has enabled set to false.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle Table;
  public org.opensourcephysics.displayejs.InteractiveParticle Cart;
  public org.opensourcephysics.displayejs.InteractiveParticle Wheel1;
  public org.opensourcephysics.displayejs.InteractiveParticle Wheel2;
  public org.opensourcephysics.displayejs.InteractiveParticle Mass;
  public org.opensourcephysics.displayejs.InteractiveParticle Pulley;
  /**
   * Drawn as a segment, not an arrowhead, as are both string pieces.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow PulleySupport;
  public org.opensourcephysics.displayejs.InteractiveArrow HorString;
  public org.opensourcephysics.displayejs.InteractiveArrow VerString;
// CONSTRUCTOR	

/**
 * Constructor CartPulledByStringView
 * @param simulation CartPulledByStringSimulation
 * @param replaceName String
 * @param ownerFrame Frame
 */
  public CartPulledByStringView(CartPulledByStringSimulation simulation,String replaceName,java.awt.Frame ownerFrame) {
    // Hands the simulation, replacement name and owner frame to EjsControl before any target or
    // element is registered.
    super(simulation,replaceName,ownerFrame);
		_simulation = simulation;
		// Throws ClassCastException if the simulation's model is of any other type.
		_model = (CartPulledByString) simulation.getModel();
    // The target names registered here are the prefixes used in property strings below, such as
    // _model._method_for_Play_action(), so renaming either breaks those bindings.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resetting before initialize and createControl means the controls are first built from the
    // model's reset values.
    _model.reset();
    
// INITIALIZATION	
		initialize();
    // The update-simulation flag is cleared while the controls are built and set again once both
    // updates around createControl have run.
    setUpdateSimulation(false);
    try {
		  // If jnlp.codebase is unset or not a valid URL, the exception is swallowed and no user
		  // codebase is set, so the view still opens outside a Java Web Start launch.
		  setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {}
    // update runs before createControl so the bound variables hold current values when the
    // elements are built, and again afterwards to refresh the new elements from them.
    update();
    createControl();
    update();
    setUpdateSimulation(true);

// LISTENERS	
    addListener("m1","apply(\"m1\")");
    addListener("cartWidth","apply(\"cartWidth\")");
    addListener("wheelRadius","apply(\"wheelRadius\")");
    addListener("wheelAngle","apply(\"wheelAngle\")");
    addListener("m2","apply(\"m2\")");
    addListener("ms","apply(\"ms\")");
    addListener("L","apply(\"L\")");
    addListener("mp","apply(\"mp\")");
    addListener("pulleyRadius","apply(\"pulleyRadius\")");
    addListener("fr","apply(\"fr\")");
    addListener("pulleyInertia","apply(\"pulleyInertia\")");
    addListener("pulleyAngle","apply(\"pulleyAngle\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("g","apply(\"g\")");
    addListener("TM","apply(\"TM\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("v","apply(\"v\")");
  }

// VIEW	

  public void read() {}

  /**
   * Every comparison is a separate if, so all nineteen checks run on each call; a name not listed
   * changes nothing, and a match copies the view's current double value into the model field of
   * that name.
   */
  public void read(String variable) {
    if ("m1".equals(variable)) {_model.m1 = getDouble("m1");}
    if ("cartWidth".equals(variable)) {_model.cartWidth = getDouble("cartWidth");}
    if ("wheelRadius".equals(variable)) {_model.wheelRadius = getDouble("wheelRadius");}
    if ("wheelAngle".equals(variable)) {_model.wheelAngle = getDouble("wheelAngle");}
    if ("m2".equals(variable)) {_model.m2 = getDouble("m2");}
    if ("ms".equals(variable)) {_model.ms = getDouble("ms");}
    if ("L".equals(variable)) {_model.L = getDouble("L");}
    if ("mp".equals(variable)) {_model.mp = getDouble("mp");}
    if ("pulleyRadius".equals(variable)) {_model.pulleyRadius = getDouble("pulleyRadius");}
    if ("fr".equals(variable)) {_model.fr = getDouble("fr");}
    if ("pulleyInertia".equals(variable)) {_model.pulleyInertia = getDouble("pulleyInertia");}
    if ("pulleyAngle".equals(variable)) {_model.pulleyAngle = getDouble("pulleyAngle");}
    if ("t".equals(variable)) {_model.t = getDouble("t");}
    if ("dt".equals(variable)) {_model.dt = getDouble("dt");}
    if ("g".equals(variable)) {_model.g = getDouble("g");}
    if ("TM".equals(variable)) {_model.TM = getDouble("TM");}
    if ("x".equals(variable)) {_model.x = getDouble("x");}
    if ("y".equals(variable)) {_model.y = getDouble("y");}
    if ("v".equals(variable)) {_model.v = getDouble("v");}
  }

  /**
   * The play and pause states are pushed first because the Play and Pause buttons bind their
   * enabled property to them: while playing only Pause is enabled, while paused only Play is.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("m1",_model.m1);
    setValue("cartWidth",_model.cartWidth);
    setValue("wheelRadius",_model.wheelRadius);
    setValue("wheelAngle",_model.wheelAngle);
    setValue("m2",_model.m2);
    setValue("ms",_model.ms);
    setValue("L",_model.L);
    setValue("mp",_model.mp);
    setValue("pulleyRadius",_model.pulleyRadius);
    setValue("fr",_model.fr);
    setValue("pulleyInertia",_model.pulleyInertia);
    setValue("pulleyAngle",_model.pulleyAngle);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("g",_model.g);
    setValue("TM",_model.TM);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("v",_model.v);
  }

// CREATE ALL ELEMENTS	
  private void createControl() {
    // An invisible 100 by 100 frame is registered before the main frame and is never shown; it is
    // set to wait for reset like the main frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");

    // Closing this frame exits and calls _model._onExit(). Title and size go through
    // translateString with defaults, so a translation can replace them; the size default keeps its
    // quotes inside the string.
    Frame = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Cart pulled by string"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"400,420\""))
      .getObject();

    // Every element names an already added element as its parent, so parents must be created
    // before their children; this panel comes before the buttons that use it.
    Panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","flow:center,0,0")
      .getObject();

    // Enabled only while _isPaused is true; pressing it runs the model's Play action and then
    // updateAfterModelAction().
    Play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.Play.text","Play"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_Play_action()")
      .getObject();

    // Mirror of Play, enabled only while _isPlaying is true.
    Pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.Pause.text","Pause"))
      .setProperty("enabled","_isPlaying")
      .setProperty("action","_model._method_for_Pause_action()")
      .getObject();

    // Step and Reset carry no enabled binding, unlike Play and Pause.
    Step = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.Step.text","Step>>"))
      .setProperty("action","_model._method_for_Step_action()")
      .getObject();

    Reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.Reset.text","Reset"))
      .setProperty("action","_model._method_for_Reset_action()")
      .getObject();

    // Strings wrapped in percent signs call model methods whose results set the property, while
    // bare names such as x or cartWidth bind to variables of those names.
    DrawingPanel = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%")
      .setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%")
      .setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%")
      .getObject();

    // Anchored at its south-west corner, so its x and y give the bottom-left corner rather than
    // the centre.
    Table = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Table")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Table_x()%")
      .setProperty("y","%_model._method_for_Table_y()%")
      .setProperty("sizex","%_model._method_for_Table_sizex()%")
      .setProperty("sizey","%_model._method_for_Table_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("color","lightGray")
      .getObject();

    // The only element set enabled and given a drag action; its position binds straight to x and y
    // and its width to cartWidth, with a fixed height of 1.
    Cart = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Cart")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","cartWidth")
      .setProperty("sizey","1")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Cart_dragaction()")
      .setProperty("style","RECTANGLE")
      .setProperty("color","128,192,255")
      .getObject();

    // Both wheels bind their angle to wheelAngle, so they always turn by the same amount; their
    // position and size come from separate model methods.
    Wheel1 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Wheel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Wheel1_x()%")
      .setProperty("y","%_model._method_for_Wheel1_y()%")
      .setProperty("sizex","%_model._method_for_Wheel1_sizex()%")
      .setProperty("sizey","%_model._method_for_Wheel1_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","WHEEL")
      .setProperty("angle","wheelAngle")
      .setProperty("color","null")
      .getObject();

    Wheel2 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Wheel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Wheel2_x()%")
      .setProperty("y","%_model._method_for_Wheel2_y()%")
      .setProperty("sizex","%_model._method_for_Wheel2_sizex()%")
      .setProperty("sizey","%_model._method_for_Wheel2_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","WHEEL")
      .setProperty("angle","wheelAngle")
      .setProperty("color","null")
      .getObject();

    // Fixed at 0.7 by 1 and anchored NORTH, so its y is the top edge where the vertical string
    // ends.
    Mass = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Mass")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Mass_x()%")
      .setProperty("y","%_model._method_for_Mass_y()%")
      .setProperty("sizex","0.7")
      .setProperty("sizey","1")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","NORTH")
      .setProperty("color","128,192,255")
      .getObject();

    // Rotates with pulleyAngle and is drawn with a stroke of 2, matching the support.
    Pulley = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Pulley")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Pulley_x()%")
      .setProperty("y","%_model._method_for_Pulley_y()%")
      .setProperty("sizex","%_model._method_for_Pulley_sizex()%")
      .setProperty("sizey","%_model._method_for_Pulley_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","WHEEL")
      .setProperty("angle","pulleyAngle")
      .setProperty("color","null")
      .setProperty("stroke","2")
      .getObject();

    // Starts at (L, L) and extends pulleyRadius in both x and y; with L at 5 and pulleyRadius at
    // 0.5, for example, it runs from (5, 5) to (5.5, 5.5).
    PulleySupport = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","PulleySupport")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","L")
      .setProperty("y","L")
      .setProperty("sizex","pulleyRadius")
      .setProperty("sizey","pulleyRadius")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("stroke","2")
      .getObject();

    // A sizey of 0 keeps this segment horizontal at the cart's height y; its start and length come
    // from model methods.
    HorString = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","HorString")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_HorString_x()%")
      .setProperty("y","y")
      .setProperty("sizex","%_model._method_for_HorString_sizex()%")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .getObject();

    // A sizex of 0 keeps this segment vertical; its start and length come from model methods.
    VerString = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","VerString")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_VerString_x()%")
      .setProperty("y","%_model._method_for_VerString_y()%")
      .setProperty("sizex","0")
      .setProperty("sizey","%_model._method_for_VerString_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .getObject();
  }

}

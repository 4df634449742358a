package _users.murcia.fem.Demo.brownianMotion;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * BrownianMotionView
 */
class BrownianMotionView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

  private BrownianMotionSimulation _simulation = null; // The scope where the view will read/write data
  private BrownianMotion _model = null; // The scope where the view will read/write data 

  public java.awt.Component Frame;
  public JPanel Panel;
  public JButton Play;
  public JButton Pause;
  public JButton Step;
  public JButton Reset;
  public InteractivePanel DrawingPanel;
  public ElementSet ParticleSet;
  public InteractiveTrace Trace;

	
/**
 * Constructor. Iniatializes the elements and the listeners for propagating changes
 * @param simulation
 * @param name
 * @param frame
 */
  public BrownianMotionView(BrownianMotionSimulation simulation,String name,java.awt.Frame frame) {
    // The simulation must already hold the model (setModel), since getModel() is cast to
    // BrownianMotion below.
    super(simulation,name,frame); // Invoke super
    _simulation = simulation; // The scope where the view will read/write data 
    _model = (BrownianMotion) simulation.getModel(); // The scope where the view will read/write data 
    addTarget("_simulation",_simulation); // Map the scope in the view
    addTarget("_model",_model); // Map the scope in the view
    // Resetting before createControl means the first update() pushes fresh model values, not
    // leftovers.
    _model.reset(); // To make sure we start fresh
    initialize(); // And perform any specific initialization
    // While false, view changes made during setup are not written back into the model.
    setUpdateSimulation(false); // To prevent loops
    try  {
      // Outside a JNLP launch the property is null, the URL constructor throws and the codebase is
      // left unset.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception e) {}
    // The first update fills the variables that createControl links to properties such as minimumX
    // or elementnumber; the second refreshes the new elements.
    update(); // To make sure all values are set to the view
    createControl(); // The view constructs and places its objects
    update(); // To make sure all values are set to the view
    setUpdateSimulation(true); // To react again to model changes
    // Each listener name must match a case in read(String) and a setValue in propagateValues, or
    // that variable stops syncing.
    addListener("xmin","apply(\"xmin\")"); // An action has happened in the view
    addListener("xmax","apply(\"xmax\")"); // An action has happened in the view
    addListener("ymin","apply(\"ymin\")"); // An action has happened in the view
    addListener("ymax","apply(\"ymax\")"); // An action has happened in the view
    addListener("t","apply(\"t\")"); // An action has happened in the view
    addListener("dt","apply(\"dt\")"); // An action has happened in the view
    addListener("ep","apply(\"ep\")"); // An action has happened in the view
    addListener("ed","apply(\"ed\")"); // An action has happened in the view
    addListener("n","apply(\"n\")"); // An action has happened in the view
    addListener("x","apply(\"x\")"); // An action has happened in the view
    addListener("vx","apply(\"vx\")"); // An action has happened in the view
    addListener("y","apply(\"y\")"); // An action has happened in the view
    addListener("vy","apply(\"vy\")"); // An action has happened in the view
    addListener("diameter","apply(\"diameter\")"); // An action has happened in the view
    addListener("mass","apply(\"mass\")"); // An action has happened in the view
    addListener("TOLERANCE","apply(\"TOLERANCE\")"); // An action has happened in the view
    addListener("horizontalRebound","apply(\"horizontalRebound\")"); // An action has happened in the view
    addListener("rebound","apply(\"rebound\")"); // An action has happened in the view
    addListener("collision","apply(\"collision\")"); // An action has happened in the view
  }

  /**
   * The no-argument form does nothing; all model updates go through read(String).
   */
  @Override
  public void read() {}
	
/**
 * Reads an action from the view and manages the changes in the model
 * @param name
 */
  @SuppressWarnings({"cast", "unchecked"})
  @Override
  public void read(String name) {
    // Every test runs even after a match, so each name is compared in turn; an unknown name
    // changes nothing.
    if("xmin".equals(name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(name)) _model.ymax = getDouble("ymax");
    if("t".equals(name)) _model.t = getDouble("t");
    if("dt".equals(name)) _model.dt = getDouble("dt");
    if("ep".equals(name)) _model.ep = getDouble("ep");
    if("ed".equals(name)) _model.ed = getDouble("ed");
    if("n".equals(name)) _model.n = getInt("n");
    if("x".equals(name)) {
      // Arrays are copied element by element into the model's existing arrays, which keep their
      // identity and length.
      double[] vector = (double[])getValue("x").getObject();
      int count = vector.length;
      // Only min(view length, model length) entries are copied; with a view array of 3 and a model
      // array of 5, indices 3 and 4 keep their old values.
      if(count>_model.x.length) count = _model.x.length;
      // The index increments after the read, so the assignment copies vector[i] into x[i] before i
      // advances.
      for(int i = 0; i<count; _model.x[i] = vector[i++]) {}
    }
    if("vx".equals(name)) {
      double[] vector = (double[])getValue("vx").getObject();
      int count = vector.length;
      if(count>_model.vx.length) count = _model.vx.length;
      for(int i = 0; i<count; _model.vx[i] = vector[i++]) {}
    }
    if("y".equals(name)) {
      double[] vector = (double[])getValue("y").getObject();
      int count = vector.length;
      if(count>_model.y.length) count = _model.y.length;
      for(int i = 0; i<count; _model.y[i] = vector[i++]) {}
    }
    if("vy".equals(name)) {
      double[] vector = (double[])getValue("vy").getObject();
      int count = vector.length;
      if(count>_model.vy.length) count = _model.vy.length;
      for(int i = 0; i<count; _model.vy[i] = vector[i++]) {}
    }
    if("diameter".equals(name)) {
      double[] vector = (double[])getValue("diameter").getObject();
      int count = vector.length;
      if(count>_model.diameter.length) count = _model.diameter.length;
      for(int i = 0; i<count; _model.diameter[i] = vector[i++]) {}
    }
    if("mass".equals(name)) {
      double[] vector = (double[])getValue("mass").getObject();
      int count = vector.length;
      if(count>_model.mass.length) count = _model.mass.length;
      for(int i = 0; i<count; _model.mass[i] = vector[i++]) {}
    }
    if("TOLERANCE".equals(name)) _model.TOLERANCE = getDouble("TOLERANCE");
    if("horizontalRebound".equals(name)) _model.horizontalRebound = getBoolean("horizontalRebound");
    if("rebound".equals(name)) _model.rebound = getInt("rebound");
    if("collision".equals(name)) _model.collision = getInt("collision");
  }

/**
 * Tells all variables to their current values in the view
 */
  public void propagateValues() {
    // The play and pause flags are pushed every time, as the Play and Pause buttons bind their
    // enabled state to them.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("ep",_model.ep);
    setValue("ed",_model.ed);
    setValue("n",_model.n);
    // The model arrays themselves are handed to the view each time, not resized or rebuilt here.
    setValue("x",_model.x);
    setValue("vx",_model.vx);
    setValue("y",_model.y);
    setValue("vy",_model.vy);
    setValue("diameter",_model.diameter);
    setValue("mass",_model.mass);
    setValue("TOLERANCE",_model.TOLERANCE);
    setValue("horizontalRebound",_model.horizontalRebound);
    setValue("rebound",_model.rebound);
    setValue("collision",_model.collision);
  }

/**
 * Constructs the control, the GUI elements and the corresponding element listeners.
 */
  private void createControl() {
    // A hidden helper frame, created before "Frame" and never shown.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // "Frame" must match the name the applet captures; its onExit calls the same _onExit the
    // applet's stop() calls.
    Frame = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Brownian motion")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Frame.size","\"300,320\"")).getObject();
    Panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","flow:center,0,0").getObject();
    Play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Play.text","Play")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Play_action()").getObject();
    Pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Pause.text","Pause")).setProperty("enabled","_isPlaying").setProperty("action","_model._method_for_Pause_action()").getObject();
    Step = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Step.text","Step>>")).setProperty("action","_model._method_for_Step_action()").getObject();
    Reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Reset.text","Reset")).setProperty("action","_model._method_for_Reset_action()").getObject();
    // Autoscaling is off, so the visible area follows xmin, xmax, ymin and ymax exactly.
    DrawingPanel = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").getObject();
    // elementnumber is bound to n, so the x, y and diameter arrays need at least n entries.
    ParticleSet = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","diameter").setProperty("sizey","diameter").setProperty("enabled","true").getObject();
    // A method call between % marks is evaluated again at each update, not bound to a variable.
    Trace = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Trace_x()%").setProperty("y","%_model._method_for_Trace_y()%").setProperty("connected","true").getObject();
  }

}

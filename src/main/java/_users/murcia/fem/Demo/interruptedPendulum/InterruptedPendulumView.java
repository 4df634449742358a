/*
 * Builds and drives the Swing window for an interrupted pendulum. The window has a frame with
 * Play, Pause, Step and Reset buttons above a drawing panel holding two string segments, a mass
 * and an obstacle, and a dialog that plots theta against t. The constructor resets the model,
 * builds the elements with createControl, then registers one listener per model variable.
 * propagateValues pushes the model fields and the play state into the control's named variables,
 * which the element properties refer to. read(String) copies one named variable back into the
 * matching model field, so both methods work on the same InterruptedPendulum fields.
 */
package _users.murcia.fem.Demo.interruptedPendulum;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class InterruptedPendulumView extends EjsControl implements View {

  // Instance variables
	private InterruptedPendulumSimulation _simulation = null;

	/**
	 * The simulation's model cast to its concrete type, so read and propagateValues can reach its
	 * public fields directly.
	 */
	private InterruptedPendulum _model = null;

	/**
	 * Handles to the created elements, assigned by createControl; each stays null until the
	 * constructor has called it.
	 */
	public java.awt.Component Frame;
	public javax.swing.JPanel Panel;
	public javax.swing.JButton Play;
	public javax.swing.JButton Pause;
	public javax.swing.JButton Step;
	public javax.swing.JButton Reset;
	public org.opensourcephysics.display.InteractivePanel DrawingPanel;
	public org.opensourcephysics.displayejs.InteractiveArrow String1;
	public org.opensourcephysics.displayejs.InteractiveArrow String2;
	public org.opensourcephysics.displayejs.InteractiveParticle Mass;
	public org.opensourcephysics.displayejs.InteractiveParticle Obstacle;
	public javax.swing.JDialog Dialog;
	public org.opensourcephysics.display.PlottingPanel PlottingPanel;
	public org.opensourcephysics.displayejs.InteractiveTrace Traza;

  /**
   * Constructor InterruptedPendulumView
   */
	public InterruptedPendulumView(InterruptedPendulumSimulation _simulation, String _name, java.awt.Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		this._model = (InterruptedPendulum) _simulation.getModel();
		// Add object to the target list
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		_model.reset(); // Now all substitutions are defined
		initialize();
		// Simulation updates stay off while the elements are built and refreshed, and are turned
		// on only after the second update.
		setUpdateSimulation(false);
		// When the jnlp.codebase property is missing or is not a valid URL, the URL constructor
		// throws, and the empty catch lets construction continue without a user codebase.
		try{setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));}catch(Exception e){;}
		update();
		createControl();
		update(); // Update again because we created the control itself
		setUpdateSimulation(true);
	    // Register listeners to the variables and objects
	    addListener("t","apply(\"t\")");
	    addListener("h","apply(\"h\")");
	    addListener("m","apply(\"m\")");
	    addListener("g","apply(\"g\")");
	    addListener("lTotal","apply(\"lTotal\")");
	    addListener("d","apply(\"d\")");
	    addListener("leftSide","apply(\"leftSide\")");
	    addListener("l","apply(\"l\")");
	    addListener("theta","apply(\"theta\")");
	    addListener("omega","apply(\"omega\")");
	    addListener("x1","apply(\"x1\")");
	    addListener("y1","apply(\"y1\")");
	    addListener("x2","apply(\"x2\")");
	    addListener("y2","apply(\"y2\")");

  }

  /**
   * Reads variables from the view
   */
  public void read() {}

  /**
   * Reads variables from the view
   * @param _name The variable to read
   */
  public void read(String _name) {
    // Each name matches at most one branch, because string equals is called on the constant. A
    // name outside this list, or null, matches nothing and leaves the model unchanged.
    if("t".equals(_name)) _model.t = getDouble("t");
    if("h".equals(_name)) _model.h = getDouble("h");
    if("m".equals(_name)) _model.m = getDouble("m");
    if("g".equals(_name)) _model.g = getDouble("g");
    if("lTotal".equals(_name)) _model.lTotal = getDouble("lTotal");
    if("d".equals(_name)) _model.d = getDouble("d");
    if("leftSide".equals(_name)) _model.leftSide = getBoolean("leftSide");
    if("l".equals(_name)) _model.l = getDouble("l");
    if("theta".equals(_name)) _model.theta = getDouble("theta");
    if("omega".equals(_name)) _model.omega = getDouble("omega");
    if("x1".equals(_name)) _model.x1 = getDouble("x1");
    if("y1".equals(_name)) _model.y1 = getDouble("y1");
    if("x2".equals(_name)) _model.x2 = getDouble("x2");
    if("y2".equals(_name)) _model.y2 = getDouble("y2");
  }

  /**
   * Sends the values to the view
   */
  public void propagateValues() {
    // These two view-only variables feed the enabled properties of Play and Pause, so this call
    // keeps the buttons in step with the simulation's play state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every model field that read(String) handles is sent here under the same name, so the two
    // methods mirror each other.
    setValue("t",_model.t);
    setValue("h",_model.h);
    setValue("m",_model.m);
    setValue("g",_model.g);
    setValue("lTotal",_model.lTotal);
    setValue("d",_model.d);
    setValue("leftSide",_model.leftSide);
    setValue("l",_model.l);
    setValue("theta",_model.theta);
    setValue("omega",_model.omega);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
  }

  /**
   * Creates the elements of the view
   */
  private void createControl() {

    // Hidden dummy frame
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");

    // Start building the view
    Frame= (java.awt.Component)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("exit","true") 
      .setProperty("onExit","_model._onExit()") 
      .setProperty("waitForReset","true") 
      .setProperty("title",_simulation.translateString("View.Frame.title","Interrupted pendulum")) 
      .setProperty("layout","border") 
      .setProperty("visible","true") 
      .setProperty("size",_simulation.translateString("View.Frame.size","\"300,320\"")) 
      .getObject();
    // A south strip with a centered flow layout and zero gaps, holding the four control buttons.
    Panel= (javax.swing.JPanel)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("position","south") 
      .setProperty("parent","Frame") 
      .setProperty("layout","flow:center,0,0") 
      .getObject();
    // Clickable only while _isPaused is true, as set by propagateValues. The action calls a model
    // method, after which the _ejs_SecondAction_ runs updateAfterModelAction().
    Play= (javax.swing.JButton)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","Panel") 
      .setProperty("text",_simulation.translateString("View.Play.text","Play")) 
      .setProperty("enabled","_isPaused") 
      .setProperty("action","_model._method_for_Play_action()") 
      .getObject();
    Pause= (javax.swing.JButton)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","Panel") 
      .setProperty("text",_simulation.translateString("View.Pause.text","Pause")) 
      .setProperty("enabled","_isPlaying") 
      .setProperty("action","_model._method_for_Pause_action()") 
      .getObject();
    // Step and Reset have no enabled binding, unlike Play and Pause, so their state does not
    // follow the play state.
    Step= (javax.swing.JButton)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","Panel") 
      .setProperty("text",_simulation.translateString("View.Step.text","Step>>")) 
      .setProperty("action","_model._method_for_Step_action()") 
      .getObject();
    Reset= (javax.swing.JButton)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","Panel") 
      .setProperty("text",_simulation.translateString("View.Reset.text","Reset")) 
      .setProperty("action","_model._method_for_Reset_action()") 
      .getObject();
    // Autoscaling is off and both axes span -2 to 2, a fixed 4-by-4 window around the origin where
    // String1 is anchored.
    DrawingPanel= (org.opensourcephysics.display.InteractivePanel)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("position","center") 
      .setProperty("parent","Frame") 
      .setProperty("autoscaleX","false") 
      .setProperty("autoscaleY","false") 
      .setProperty("minimumX","-2") 
      .setProperty("maximumX","2") 
      .setProperty("minimumY","-2") 
      .setProperty("maximumY","2") 
      .getObject();
    // Drawn from the origin with extent (x1, y1), so it ends at the point (x1, y1); enabled is
    // false, so it is not interactive.
    String1= (org.opensourcephysics.displayejs.InteractiveArrow)
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","String1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","DrawingPanel") 
      .setProperty("x","0") 
      .setProperty("y","0") 
      .setProperty("sizex","x1") 
      .setProperty("sizey","y1") 
      .setProperty("enabled","false") 
      .setProperty("style","SEGMENT") 
      .getObject();
    // Starts where String1 ends. Its extent comes from two model methods evaluated through the
    // %...% expressions rather than from plain variables.
    String2= (org.opensourcephysics.displayejs.InteractiveArrow)
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","String2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","DrawingPanel") 
      .setProperty("x","x1") 
      .setProperty("y","y1") 
      .setProperty("sizex","%_model._method_for_String2_sizex()%") 
      .setProperty("sizey","%_model._method_for_String2_sizey()%") 
      .setProperty("enabled","false") 
      .setProperty("style","SEGMENT") 
      .getObject();
    // Placed at (x2, y2) with a fixed size of 0.2 units in both directions, taking the coordinates
    // that propagateValues sends.
    Mass= (org.opensourcephysics.displayejs.InteractiveParticle)
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Mass")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","DrawingPanel") 
      .setProperty("x","x2") 
      .setProperty("y","y2") 
      .setProperty("sizex","0.2") 
      .setProperty("sizey","0.2") 
      .setProperty("enabled","false") 
      .getObject();
    // Sits on the vertical axis at x = 0, with its height computed by a model method, and is drawn
    // as a red rectangle positioned by its south-east corner.
    Obstacle= (org.opensourcephysics.displayejs.InteractiveParticle)
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Obstacle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","DrawingPanel") 
      .setProperty("x","0") 
      .setProperty("y","%_model._method_for_Obstacle_y()%") 
      .setProperty("enabled","false") 
      .setProperty("style","RECTANGLE") 
      .setProperty("elementposition","SOUTH_EAST") 
      .setProperty("color","red") 
      .getObject();
    // A separate window for the graph. Its x location of 310 lies past the frame's default width
    // of 300.
    Dialog= (javax.swing.JDialog)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog","Dialog")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("waitForReset","true") 
      .setProperty("title",_simulation.translateString("View.Dialog.title","Graph of the interrupted pendulum")) 
      .setProperty("layout","border") 
      .setProperty("visible","true") 
      .setProperty("location","\"310,0\"") 
      .setProperty("size",_simulation.translateString("View.Dialog.size","\"400,200\"")) 
      .getObject();
    // Unlike the drawing panel, both axes autoscale, so the range follows the plotted data as t
    // advances.
    PlottingPanel= (org.opensourcephysics.display.PlottingPanel)
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("position","center") 
      .setProperty("parent","Dialog") 
      .setProperty("autoscaleX","true") 
      .setProperty("autoscaleY","true") 
      .setProperty("title",_simulation.translateString("View.PlottingPanel.title","Oscillations of the interrupted pendulum")) 
      .getObject();
    // Records points at x = t and y = theta and joins consecutive points with lines.
    Traza= (org.opensourcephysics.displayejs.InteractiveTrace)
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Traza")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
      .setProperty("parent","PlottingPanel") 
      .setProperty("x","t") 
      .setProperty("y","theta") 
      .setProperty("connected","true") 
      .getObject();
  }

}

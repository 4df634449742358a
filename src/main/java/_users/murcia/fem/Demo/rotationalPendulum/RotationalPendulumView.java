package _users.murcia.fem.Demo.rotationalPendulum;

/**
 * View for the rotational pendulum. It mirrors model fields into named control variables and
 * writes edits back into the model, so every variable name used in the listeners, read(String) and
 * propagateValues() must match.
 */
class RotationalPendulumView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View { // this class extends EjsControl since it is associated to a simulation
	private RotationalPendulumSimulation _simulation = null; // reference to the simulation that contains this view
	private RotationalPendulum _model = null; // reference to the underlying model
	public java.awt.Component mainFrame;
	public javax.swing.JPanel panel;
	public javax.swing.JPanel panelButtons;
	public javax.swing.JButton Play, Pause, Init, Reset, Freeze;
	public javax.swing.JCheckBox Diagrams;
	public javax.swing.JTextField Friction;
	public org.opensourcephysics.displayejs.DrawingPanel3D drawingPanel3D;
	public org.opensourcephysics.displayejs.InteractiveCylinder cilinder, cilinder2, cilinder3, cilinder4, cilinder5;
	public javax.swing.JPanel panel2;
	public javax.swing.JSlider sliderTheta, sliderSigma;
	public javax.swing.JDialog dialog;
	public javax.swing.JPanel panel3;
	public org.opensourcephysics.display.PlottingPanel plottingPanel;
	public org.opensourcephysics.displayejs.InteractiveTrace trace;
	public org.opensourcephysics.display.PlottingPanel plottingPanel2;
	public org.opensourcephysics.displayejs.InteractiveTrace trace2;

	/**
	 * Order matters here. The model is reset before initialize() so the readable variables start
	 * from initial values. Simulation updates are off while the controls are built, so building
	 * them does not push half-set values back into the model. Listeners are added only at the end,
	 * so creation does not fire apply().
	 */
	public RotationalPendulumView(RotationalPendulumSimulation simulation, String _viewName, java.awt.Frame _parentFrame) {
		super(simulation, _viewName, _parentFrame);
		_simulation = simulation;
		_model = (RotationalPendulum) simulation.getModel();
		addTarget("_simulation", _simulation); // more methods of the simulation can be invoked via "_simulation."
		addTarget("_model", _model);
		_model.reset(); // set all variables to their initial values
		this.initialize(); // initialize readable variables to be sure they are defined
		setUpdateSimulation(false);
		// If the jnlp.codebase property is absent or malformed, the URL constructor throws. The
		// exception is swallowed and the user codebase stays unset.
		try { // set the codebase from the jnlp.codebase property
			this.setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		}
		catch(Exception _exc) {/** not much to do if we cannot set the codebase */}
		// The first update fills the variable table before createControl() binds elements to those
		// names.
		this.update();
		createControl(); // create the view elements
		this.update(); // update the gui changed in the control elements after creating them
		setUpdateSimulation(true);
		// Each listener calls apply(name) when its variable changes in the view, which ends up in
		// read(String) for that single name.
		addListener("time","apply(\"time\")");
		addListener("theta","apply(\"theta\")");
		addListener("vtheta","apply(\"vtheta\")");
		addListener("sigma","apply(\"sigma\")");
		addListener("vsigma","apply(\"vsigma\")");
		addListener("omega2","apply(\"omega2\")");
		addListener("alpha","apply(\"alpha\")");
		addListener("beta","apply(\"beta\")");
		addListener("gamma","apply(\"gamma\")");
		addListener("cp","apply(\"cp\")");
		addListener("u","apply(\"u\")");
		addListener("inittheta","apply(\"inittheta\")");
		addListener("initsigma","apply(\"initsigma\")");
		addListener("h1","apply(\"h1\")");
		addListener("h2","apply(\"h2\")");
		addListener("h3","apply(\"h3\")");
		addListener("h4","apply(\"h4\")");
		addListener("h5","apply(\"h5\")");
		addListener("r1","apply(\"r1\")");
		addListener("r2","apply(\"r2\")");
		addListener("r3","apply(\"r3\")");
		addListener("r4","apply(\"r4\")");
		addListener("r5","apply(\"r5\")");
		addListener("p1","apply(\"p1\")");
		addListener("p2","apply(\"p2\")");
		addListener("p3","apply(\"p3\")");
		addListener("q1","apply(\"q1\")");
		addListener("q2","apply(\"q2\")");
		addListener("t1","apply(\"t1\")");
		addListener("t2","apply(\"t2\")");
		addListener("t3","apply(\"t3\")");
		addListener("axis2","apply(\"axis2\")");
		addListener("axis3","apply(\"axis3\")");
		addListener("axis4","apply(\"axis4\")");
		addListener("axis5","apply(\"axis5\")");
	}

	/**
	 * Intentionally empty; values are pulled back one at a time through read(String).
	 */
	public void read() { }

	/**
	 * Copies one view variable, picked by name, into the model field of the same name. Unknown
	 * names are ignored.
	 */
	public void read(String _name) {
		if ("time".equals(_name)) {
			_model.time=getDouble("time");
		}
		if ("theta".equals(_name)) {
			_model.theta=getDouble("theta");
		}
		if ("vtheta".equals(_name)) {
			_model.vtheta=getDouble("vtheta");
		}
		if ("sigma".equals(_name)) {
			_model.sigma=getDouble("sigma");
		}
		if ("vsigma".equals(_name)) {
			_model.vsigma=getDouble("vsigma");
		}
		if ("omega2".equals(_name)) {
			_model.omega2=getDouble("omega2");
		}
		if ("alpha".equals(_name)) {
			_model.alpha=getDouble("alpha");
		}
		if ("beta".equals(_name)) {
			_model.beta=getDouble("beta");
		}
		if ("gamma".equals(_name)) {
			_model.gamma=getDouble("gamma");
		}
		if ("cp".equals(_name)) {
			_model.cp=getDouble("cp");
		}
		if ("u".equals(_name)) {
			_model.u=getDouble("u");
		}
		if ("inittheta".equals(_name)) {
			_model.inittheta=getDouble("inittheta");
		}
		if ("initsigma".equals(_name)) {
			_model.initsigma=getDouble("initsigma");
		}
		if ("h1".equals(_name)) {
			_model.h1=getDouble("h1");
		}
		if ("h2".equals(_name)) {
			_model.h2=getDouble("h2");
		}
		if ("h3".equals(_name)) {
			_model.h3=getDouble("h3");
		}
		if ("h4".equals(_name)) {
			_model.h4=getDouble("h4");
		}
		if ("h5".equals(_name)) {
			_model.h5=getDouble("h5");
		}
		if ("r1".equals(_name)) {
			_model.r1=getDouble("r1");
		}
		if ("r2".equals(_name)) {
			_model.r2=getDouble("r2");
		}
		if ("r3".equals(_name)) {
			_model.r3=getDouble("r3");
		}
		if ("r4".equals(_name)) {
			_model.r4=getDouble("r4");
		}
		if ("r5".equals(_name)) {
			_model.r5=getDouble("r5");
		}
		if ("p1".equals(_name)) {
			_model.p1=getDouble("p1");
		}
		if ("p2".equals(_name)) {
			_model.p2=getDouble("p2");
		}
		if ("p3".equals(_name)) {
			_model.p3=getDouble("p3");
		}
		if ("q1".equals(_name)) {
			_model.q1=getDouble("q1");
		}
		if ("q2".equals(_name)) {
			_model.q2=getDouble("q2");
		}
		if ("t1".equals(_name)) {
			_model.t1=getDouble("t1");
		}
		if ("t2".equals(_name)) {
			_model.t2=getDouble("t2");
		}
		if ("t3".equals(_name)) {
			_model.t3=getDouble("t3");
		}
		// The axis arrays are copied element by element into the model's existing array instead of
		// replacing the reference. This keeps the model's array and its length. If the incoming
		// array is longer, the extra entries are dropped. If it is shorter, the remaining model
		// entries keep their old values. For example, a 2-element input into a 3-element axis2
		// changes only indices 0 and 1.
		if ("axis2".equals(_name)) {
		    double[] a=(double[]) getValue("axis2").getObject();
		    int len=a.length; if(len>_model.axis2.length) len=_model.axis2.length;
		    for(int i=0; i<len; i++) _model.axis2[i]=a[i];
		}
		if ("axis3".equals(_name)) {
		    double[] a=(double[]) getValue("axis3").getObject();
		    int len=a.length; if(len>_model.axis3.length) len=_model.axis3.length;
		    for(int i=0; i<len; i++) _model.axis3[i]=a[i];
		}
		if ("axis4".equals(_name)) {
		    double[] a=(double[]) getValue("axis4").getObject();
		    int len=a.length; if(len>_model.axis4.length) len=_model.axis4.length;
		    for(int i=0; i<len; i++) _model.axis4[i]=a[i];
		}
		if ("axis5".equals(_name)) {
		    double[] a=(double[]) getValue("axis5").getObject();
		    int len=a.length; if(len>_model.axis5.length) len=_model.axis5.length;
		    for(int i=0; i<len; i++) _model.axis5[i]=a[i];
		}
	}

	/**
	 * Pushes every exposed model value to the view so bound controls and drawables redraw from the
	 * current model state. Adding a model variable means adding it here, in read(String) and in
	 * the listeners.
	 */
	public void propagateValues() { // put all model variables to the view
		// These two flags drive the enabled state of the Play and Pause buttons, so only the
		// action that makes sense is clickable.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("time",_model.time); // exposed model variable
		setValue("theta",_model.theta); // exposed model variable
		setValue("vtheta",_model.vtheta); // exposed model variable
		setValue("sigma",_model.sigma); // exposed model variable
		setValue("vsigma",_model.vsigma); // exposed model variable
		setValue("omega2",_model.omega2); // exposed model variable
		setValue("alpha",_model.alpha); // exposed model variable
		setValue("beta",_model.beta); // exposed model variable
		setValue("gamma",_model.gamma); // exposed model variable
		setValue("cp",_model.cp); // exposed model variable
		setValue("u",_model.u); // exposed model variable
		setValue("inittheta",_model.inittheta); // exposed model variable
		setValue("initsigma",_model.initsigma); // exposed model variable
		setValue("h1",_model.h1); // exposed model variable
		setValue("h2",_model.h2); // exposed model variable
		setValue("h3",_model.h3); // exposed model variable
		setValue("h4",_model.h4); // exposed model variable
		setValue("h5",_model.h5); // exposed model variable
		setValue("r1",_model.r1); // exposed model variable
		setValue("r2",_model.r2); // exposed model variable
		setValue("r3",_model.r3); // exposed model variable
		setValue("r4",_model.r4); // exposed model variable
		setValue("r5",_model.r5); // exposed model variable
		setValue("p1",_model.p1); // exposed model variable
		setValue("p2",_model.p2); // exposed model variable
		setValue("p3",_model.p3); // exposed model variable
		setValue("q1",_model.q1); // exposed model variable
		setValue("q2",_model.q2); // exposed model variable
		setValue("t1",_model.t1); // exposed model variable
		setValue("t2",_model.t2); // exposed model variable
		setValue("t3",_model.t3); // exposed model variable
		setValue("axis2",_model.axis2); // exposed model variable
		setValue("axis3",_model.axis3); // exposed model variable
		setValue("axis4",_model.axis4); // exposed model variable
		setValue("axis5",_model.axis5); // exposed model variable
	}

	private void createControl() {
		// A hidden 100x100 frame created before the visible one, with waitForReset set like the
		// other windows.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_") // its name is "_TOP_SECRET_"
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// Closing this frame exits and first runs _model._onExit(). Title and size come from
		// translateString, with the given defaults used when no translation is found.
		mainFrame = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame") // its name is "mainFrame"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.mainFrame.title",("mainFrame")))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("size",_simulation.translateString("View.mainFrame.size",("\"439,404\"")))
				.getObject();
		panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel") // its name is "panel"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","west")
				.setProperty("parent","mainFrame")
				.setProperty("layout","border")
				.getObject();
		panelButtons = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons") // its name is "panelButtons"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","north")
				.setProperty("parent","panel")
				.setProperty("layout","grid:0,1,0,0")
				.getObject();
		// Play is enabled only while paused and Pause only while playing, through the _isPaused
		// and _isPlaying flags set in propagateValues().
		Play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play") // its name is "Play"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("text",_simulation.translateString("View.Play.text",("Play")))
				.setProperty("enabled","_isPaused")
				.setProperty("action","_model._method_for_Play_action()")
				.getObject();
		Pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause") // its name is "Pause"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("text",_simulation.translateString("View.Pause.text",("Pause")))
				.setProperty("enabled","_isPlaying")
				.setProperty("action","_model._method_for_Pause_action()")
				.getObject();
		Init = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Init") // its name is "Init"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("text",_simulation.translateString("View.Init.text",("Init")))
				.setProperty("action","_model._method_for_Init_action()")
				.getObject();
		Reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset") // its name is "Reset"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("text",_simulation.translateString("View.Reset.text",("Reset")))
				.setProperty("action","_model._method_for_Reset_action()")
				.getObject();
		Freeze = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Freeze") // its name is "Freeze"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("text",_simulation.translateString("View.Freeze.text",("Freeze")))
				.setProperty("action","_model._method_for_Freeze_action()")
				.getObject();
		// The checkbox and the dialog's visible property share showDialog, so ticking the checkbox
		// shows or hides the diagrams dialog. It starts selected.
		Diagrams = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Diagrams") // its name is "Diagrams"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("variable","showDialog")
				.setProperty("selected","true")
				.setProperty("text",_simulation.translateString("View.Diagrams.text",("Diagrams")))
				.getObject();
		// Edits here write straight to cp through the bound variable name. The format shows two
		// decimals.
		Friction = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","Friction") // its name is "Friction"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panelButtons")
				.setProperty("variable","cp")
				.setProperty("format",_simulation.translateString("View.Friction.format",("cp = 0.00")))
				.getObject();
		// Autoscale is off on all three axes, so the scene keeps the fixed box x and y in [-5, 5]
		// and z in [0, 10] instead of rescaling as the pendulum moves.
		drawingPanel3D = (org.opensourcephysics.displayejs.DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","drawingPanel3D") // its name is "drawingPanel3D"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","center")
				.setProperty("parent","mainFrame")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("autoscaleZ","false")
				.setProperty("minimumX","-5.0")
				.setProperty("maximumX","5.0")
				.setProperty("minimumY","-5.0")
				.setProperty("maximumY","5.0")
				.setProperty("minimumZ","0.0")
				.setProperty("maximumZ","10.0")
				.setProperty("alpha","45")
				.setProperty("beta","17")
				.setProperty("zoom","1.1")
				.setProperty("decoration","AXES")
				.getObject();
		// Text wrapped in % is evaluated as an expression, so the cross-section sizes are
		// recomputed from the model methods on each update. The height is the model variable h1.
		cilinder = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder") // its name is "cilinder"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","drawingPanel3D")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("z","0")
				.setProperty("sizex","%_model._method_for_cilinder_sizex()%")
				.setProperty("sizey","%_model._method_for_cilinder_sizey()%")
				.setProperty("sizez","h1")
				.setProperty("direction","z")
				.setProperty("secondaryColor","blue")
				.setProperty("color","gray")
				.setProperty("resolution","2,14,3")
				.getObject();
		// This cylinder starts at z = h1, the top of the first cylinder, and its orientation
		// follows the axis2 array.
		cilinder2 = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder2") // its name is "cilinder2"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","drawingPanel3D")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("z","h1")
				.setProperty("sizex","%_model._method_for_cilinder2_sizex()%")
				.setProperty("sizey","%_model._method_for_cilinder2_sizey()%")
				.setProperty("sizez","h2")
				.setProperty("direction","custom")
				.setProperty("axes","axis2")
				.setProperty("secondaryColor","blue")
				.setProperty("color","gray")
				.setProperty("resolution","2,12,4")
				.getObject();
		// Position comes from p1, p2 and p3, and orientation from axis3. Changing these model
		// values moves the piece without touching this code.
		cilinder3 = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder3") // its name is "cilinder3"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","drawingPanel3D")
				.setProperty("x","p1")
				.setProperty("y","p2")
				.setProperty("z","p3")
				.setProperty("sizex","%_model._method_for_cilinder3_sizex()%")
				.setProperty("sizey","%_model._method_for_cilinder3_sizey()%")
				.setProperty("sizez","h3")
				.setProperty("direction","custom")
				.setProperty("axes","axis3")
				.setProperty("secondaryColor","blue")
				.setProperty("color","gray")
				.setProperty("resolution","2,12,6")
				.getObject();
		// Shares z = p3 with cilinder3 and takes x and y from q1 and q2, so both pieces sit at the
		// same height.
		cilinder4 = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder4") // its name is "cilinder4"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","drawingPanel3D")
				.setProperty("x","q1")
				.setProperty("y","q2")
				.setProperty("z","p3")
				.setProperty("sizex","%_model._method_for_cilinder4_sizex()%")
				.setProperty("sizey","%_model._method_for_cilinder4_sizey()%")
				.setProperty("sizez","h4")
				.setProperty("direction","custom")
				.setProperty("axes","axis4")
				.setProperty("secondaryColor","blue")
				.setProperty("color","gray")
				.setProperty("resolution","2,12,7")
				.getObject();
		cilinder5 = (org.opensourcephysics.displayejs.InteractiveCylinder) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlCylinder","cilinder5") // its name is "cilinder5"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","drawingPanel3D")
				.setProperty("x","t1")
				.setProperty("y","t2")
				.setProperty("z","t3")
				.setProperty("sizex","%_model._method_for_cilinder5_sizex()%")
				.setProperty("sizey","%_model._method_for_cilinder5_sizey()%")
				.setProperty("sizez","h5")
				.setProperty("direction","custom")
				.setProperty("axes","axis5")
				.setProperty("secondaryColor","blue")
				.setProperty("color","gray")
				.setProperty("resolution","2,6,12")
				.getObject();
		panel2 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2") // its name is "panel2"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","south")
				.setProperty("parent","mainFrame")
				.setProperty("layout","grid:1,0,0,0")
				.getObject();
		// The slider range of ±3.14 limits the initial angle to roughly one half-turn either way.
		// It edits inittheta, not theta, so the change matters only when the model uses it to set
		// the start state.
		sliderTheta = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderTheta") // its name is "sliderTheta"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panel2")
				.setProperty("variable","inittheta")
				.setProperty("minimum","-3.14")
				.setProperty("maximum","3.14")
				.setProperty("format",_simulation.translateString("View.sliderTheta.format",("Init Theta = 0.00; Init Theta = - 0.00")))
				.setProperty("ticks","9")
				.setProperty("ticksFormat",_simulation.translateString("View.sliderTheta.ticksFormat",("0.00")))
				.getObject();
		// Same range and rule as sliderTheta, applied to initsigma.
		sliderSigma = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderSigma") // its name is "sliderSigma"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panel2")
				.setProperty("variable","initsigma")
				.setProperty("minimum","-3.14")
				.setProperty("maximum","3.14")
				.setProperty("format",_simulation.translateString("View.sliderSigma.format",("Init Sigma = 0.00; Init Sigma = - 0.00")))
				.setProperty("ticks","9")
				.setProperty("ticksFormat",_simulation.translateString("View.sliderSigma.ticksFormat",("0.00")))
				.getObject();
		// Visibility is bound to showDialog rather than fixed. It is placed at x = 448 so it opens
		// beside the main frame.
		dialog = (javax.swing.JDialog) addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog","dialog") // its name is "dialog"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.dialog.title",("dialog")))
				.setProperty("layout","border")
				.setProperty("visible","showDialog")
				.setProperty("location","\"448,0\"")
				.setProperty("size",_simulation.translateString("View.dialog.size",("\"629,300\"")))
				.getObject();
		panel3 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3") // its name is "panel3"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","center")
				.setProperty("parent","dialog")
				.setProperty("layout","grid:1,0,0,0")
				.getObject();
		plottingPanel = (org.opensourcephysics.display.PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","plottingPanel") // its name is "plottingPanel"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("position","center")
				.setProperty("parent","panel3")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.plottingPanel.title",("plottingPanel")))
				.getObject();
		// Phase-plot trace of theta against vtheta. It keeps at most 300 connected points, so only
		// the recent part of the motion is drawn.
		trace = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","trace") // its name is "trace"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","plottingPanel")
				.setProperty("x","theta")
				.setProperty("y","vtheta")
				.setProperty("maxpoints","300")
				.setProperty("connected","true")
				.getObject();
		plottingPanel2 = (org.opensourcephysics.display.PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","plottingPanel2") // its name is "plottingPanel2"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","panel3")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.plottingPanel2.title",("plottingPanel2")))
				.getObject();
		// Same kind of trace for sigma against vsigma, drawn in red to tell it apart from the
		// theta plot.
		trace2 = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","trace2") // its name is "trace2"
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") // when this element has an action, go to updateAfterModelAction()
				.setProperty("parent","plottingPanel2")
				.setProperty("x","sigma")
				.setProperty("y","vsigma")
				.setProperty("maxpoints","300")
				.setProperty("connected","true")
				.setProperty("color","red")
				.getObject();
	}

}

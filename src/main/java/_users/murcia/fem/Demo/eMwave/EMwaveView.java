/*
 * Connects an EMwave model to a 3D drawing and a set of Swing controls through EjsControl, so that
 * model fields and named control variables mirror each other. The constructor resets the model,
 * builds every widget with its properties bound to variable names, and only then lets widget
 * changes flow back into the simulation. From then on, read(String) copies one named control value
 * into the matching model field, and propagateValues pushes every model field, plus the
 * simulation's play and pause state, out to the controls. The model object shared by both
 * directions is the one the simulation returns from getModel().
 */
package _users.murcia.fem.Demo.eMwave;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Acts as the View for EMwaveSimulation, with the EjsControl base class holding each widget under
 * a name and each variable under the same name used in read(String) and propagateValues.
 */
class EMwaveView extends EjsControl implements View {

    /**
     * Simulation that owns the model; its isPlaying() and isPaused() feed the _isPlaying and
     * _isPaused variables, and it supplies the translated titles, labels and formats for the
     * widgets.
     */
    private EMwaveSimulation _simulation = null;
    /**
     * Model whose public fields are read and written directly by name in read(String) and
     * propagateValues.
     */
    private EMwave _model = null;



	// --------------------------
	// Public variables
	// --------------------------

    public Component frame;
    /**
     * 3D panel in the centre of the frame; its axis extents are bound to xmin through zmax, its
     * view angles to alpha and beta, and its scale to zoom, and it draws axes on a light gray
     * background.
     */
    public org.opensourcephysics.displayejs.DrawingPanel3D drawingPanel3D;
    /**
     * Set of n red segments, element i placed at (x[i], y[i], z[i]) with length Ez[i] along z
     * scaled by 1.5, so the electric field is drawn along the wave; its visibility follows show_E
     * and it cannot be dragged.
     */
    public org.opensourcephysics.displayejs.ElementSet arrowEz;
    /**
     * Companion set to arrowEz at the same n points, drawing Bx[i] along x in blue scaled by 20
     * rather than 1.5, and shown while show_B is true.
     */
    public org.opensourcephysics.displayejs.ElementSet arrowBx;
    /**
     * Single arrow at (0, yp, 0) with length B along x, shown only while show_p is true, so it
     * marks the magnetic field at the chosen point.
     */
    public org.opensourcephysics.displayejs.InteractiveArrow arrowB;
    /**
     * Red marker at (0, 0, Es) with edge length size; it has no visible binding, so unlike the
     * other markers it is not hidden by checkBoxP.
     */
    public org.opensourcephysics.displayejs.InteractiveParticle particle2;
    /**
     * Red arrow at (0, yp, 0) with length E along z, paired with arrowB to show both fields at the
     * same point under the show_p switch.
     */
    public org.opensourcephysics.displayejs.InteractiveArrow arrowE;
    /**
     * Black marker of edge length size sitting at (0, yp, 0), the point that sliderID moves and
     * that arrowE and arrowB start from.
     */
    public org.opensourcephysics.displayejs.InteractiveParticle particle;
    public javax.swing.JPanel panel;
    /**
     * Sets period between 5 and 20; dragging calls _model._method_for_sliderT_dragaction() and
     * releasing calls _model._method_for_sliderT_action().
     */
    public javax.swing.JSlider sliderT;
    /**
     * Sets E0 from 0 up to the current zmax, so the largest amplitude chosen here matches the top
     * of the z axis; drag and release each call their own model method.
     */
    public javax.swing.JSlider sliderEz;
    /**
     * Sets Vy from 5 up to the current xmax, with separate model methods for drag and release.
     */
    public javax.swing.JSlider sliderVy;
    public javax.swing.JPanel panel2;
    /**
     * Read-only bar showing B0 on a fixed 0 to 20 scale in dark gray; it has no action, so it only
     * reflects values pushed by propagateValues.
     */
    public javax.swing.JProgressBar barBx;
    /**
     * Read-only bar showing wavelength on a 0 to ymax scale, so a wavelength equal to ymax fills
     * the bar.
     */
    public javax.swing.JProgressBar barLamda;
    public javax.swing.JPanel panel4;
    /**
     * Runs _model._method_for_play_action(); it shares panel4 with checkBoxE in a two-row grid.
     */
    public javax.swing.JButton play;
    /**
     * Bound to show_E and selected at start, so the Ez arrows are visible until it is cleared;
     * read(String) has no case for show_E, so toggling it changes no model field.
     */
    public javax.swing.JCheckBox checkBoxE;
    public javax.swing.JPanel panel5;
    /**
     * Runs _model._method_for_reset_action() and sits above checkBoxB in panel5.
     */
    public javax.swing.JButton reset;
    /**
     * Bound to show_B and selected at start; it switches the visibility of arrowBx.
     */
    public javax.swing.JCheckBox checkBoxB;
    public javax.swing.JPanel panel6;
    /**
     * Runs _model._method_for_pause_action() and sits above checkBoxP in panel6.
     */
    public javax.swing.JButton pause;
    /**
     * Bound to show_p and selected at start; the one flag hides arrowB, arrowE and particle
     * together and also enables or disables sliderID.
     */
    public javax.swing.JCheckBox checkBoxP;
    public javax.swing.JPanel panel3;
    /**
     * Moves the probe point yp from 0 to ymax along the top of the frame, with n ticks and closest
     * set so the value snaps to the nearest tick; it is usable only while show_p is true, and only
     * dragging calls a model method.
     */
    public javax.swing.JSlider sliderID;
    /**
     * Vertical slider on the east edge that changes zoom between 1 and 3; it calls no model
     * method, and the new zoom reaches drawingPanel3D through that panel's zoom binding.
     */
    public javax.swing.JSlider sliderGamma;

	/**
	 * Constructor EMwaveView
	 */
    public EMwaveView(EMwaveSimulation simulation, String replacementName, Frame _frame) {
		// Hands the simulation, the replacement name and the parent frame to EjsControl before any
		// variable or widget is registered.
		super(simulation,replacementName,_frame);
		_simulation = simulation;
		// The cast requires the simulation's model to be an EMwave; any other model type fails
		// here with a ClassCastException before any widget is built.
		_model = (EMwave) simulation.getModel();
		// Registering these targets lets action strings such as "_model._method_for_play_action()"
		// and "_model._onExit()" in createControl resolve to these two objects, so it must happen
		// before createControl.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// The model is reset before any widget exists, so the values sent out by the update()
		// calls below are the reset values.
		_model.reset();

        // --------------------------
		// Initializations
		// --------------------------

		initialize();

        // --------------------------
		// actual implementation
		// --------------------------

		// Keep the view listeners from updating the simulation while the view is built
		setUpdateSimulation(false);

		// If jnlp.codebase is not set, getProperty returns null and the URL constructor throws;
		// the empty catch then leaves the user codebase unset and construction carries on.
		try {
		  setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { }

		// Runs while setUpdateSimulation(false) is in force, so nothing it sets in the controls is
		// fed back into the model.
		update();

		// --------------------------
		// GUI controls
		// --------------------------

		createControl();

		// Runs again now that every widget from createControl exists, still before the simulation
		// starts listening to the GUI.
		update();

		// Start the listening to the GUI
		setUpdateSimulation(true);

        // Listeners to simulation variables
		addListener("xmin", "apply(\"xmin\")");
		// Each model variable gets one listener naming itself; the names here, the cases in
		// read(String) and the setValue calls in propagateValues must all match, or a bound widget
		// will stop reaching the model or stop showing it.
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("zmin", "apply(\"zmin\")");
		addListener("zmax", "apply(\"zmax\")");
		addListener("alpha", "apply(\"alpha\")");
		addListener("beta", "apply(\"beta\")");
		addListener("zoom", "apply(\"zoom\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("E0", "apply(\"E0\")");
		addListener("Bmax", "apply(\"Bmax\")");
		addListener("Vy", "apply(\"Vy\")");
		addListener("B0", "apply(\"B0\")");
		addListener("n", "apply(\"n\")");
		addListener("Ez", "apply(\"Ez\")");
		addListener("Bx", "apply(\"Bx\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("z", "apply(\"z\")");
		addListener("wavelength", "apply(\"wavelength\")");
		addListener("period", "apply(\"period\")");
		addListener("PI2", "apply(\"PI2\")");
		addListener("omega", "apply(\"omega\")");
		addListener("k", "apply(\"k\")");
		addListener("yp", "apply(\"yp\")");
		addListener("dy", "apply(\"dy\")");
		addListener("id", "apply(\"id\")");
		addListener("E", "apply(\"E\")");
		addListener("B", "apply(\"B\")");
		addListener("size", "apply(\"size\")");
		addListener("Es", "apply(\"Es\")");
	}

	/**
	 * Does nothing; variables are read one by one in read(String)
	 */
	public void read() {
		}

	/**
	 * Reads data from the interface and sends them to the simulation (string version)
	 */
	public void read(String _name) {

		// Each test is a separate if rather than else if, so every comparison runs, but at most
		// one can match; a name with no case, such as show_E or _isPlaying, changes nothing.
		if("xmin".equals(_name)) {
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
		if("zmin".equals(_name)) {
			_model.zmin = getDouble("zmin");
		}
		if("zmax".equals(_name)) {
			_model.zmax = getDouble("zmax");
		}
		if("alpha".equals(_name)) {
			_model.alpha = getDouble("alpha");
		}
		if("beta".equals(_name)) {
			_model.beta = getDouble("beta");
		}
		if("zoom".equals(_name)) {
			_model.zoom = getDouble("zoom");
		}
		// Writing t here lets a control move the simulation time directly, separate from the dt
		// step.
		if("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if("E0".equals(_name)) {
			_model.E0 = getDouble("E0");
		}
		if("Bmax".equals(_name)) {
			_model.Bmax = getDouble("Bmax");
		}
		if("Vy".equals(_name)) {
			_model.Vy = getDouble("Vy");
		}
		if("B0".equals(_name)) {
			_model.B0 = getDouble("B0");
		}
		// Read as an int because n is the element count of arrowEz and arrowBx and the tick count
		// of sliderID.
		if("n".equals(_name)) {
			_model.n = getInt("n");
		}
		if("Ez".equals(_name)) {
			// The control value must hold a double[]; otherwise the cast throws. Values are copied
			// into the model's existing array instead of replacing it, so the model keeps its own
			// array.
			double[] input = (double[]) getValue("Ez").getObject();
			int length = input.length;
			// Only the shorter length is copied: with a 50-element input and a 40-element model
			// array, 40 values are copied and the rest dropped; with a 30-element input, model
			// entries 30 to 39 keep their old values.
			if(length>_model.Ez.length) length = _model.Ez.length;
			for(int i = 0; i<length; i++) _model.Ez[i] = input[i];
		}
		if("Bx".equals(_name)) {
			double[] input = (double[]) getValue("Bx").getObject();
			int length = input.length;
			if(length>_model.Bx.length) length = _model.Bx.length;
			for(int i = 0; i<length; i++) _model.Bx[i] = input[i];
		}
		if("x".equals(_name)) {
			double[] input = (double[]) getValue("x").getObject();
			int length = input.length;
			if(length>_model.x.length) length = _model.x.length;
			for(int i = 0; i<length; i++) _model.x[i] = input[i];
		}
		if("y".equals(_name)) {
			double[] input = (double[]) getValue("y").getObject();
			int length = input.length;
			if(length>_model.y.length) length = _model.y.length;
			for(int i = 0; i<length; i++) _model.y[i] = input[i];
		}
		if("z".equals(_name)) {
			double[] input = (double[]) getValue("z").getObject();
			int length = input.length;
			if(length>_model.z.length) length = _model.z.length;
			for(int i = 0; i<length; i++) _model.z[i] = input[i];
		}
		if("wavelength".equals(_name)) {
			_model.wavelength = getDouble("wavelength");
		}
		if("period".equals(_name)) {
			_model.period = getDouble("period");
		}
		if("PI2".equals(_name)) {
			_model.PI2 = getDouble("PI2");
		}
		if("omega".equals(_name)) {
			_model.omega = getDouble("omega");
		}
		if("k".equals(_name)) {
			_model.k = getDouble("k");
		}
		if("yp".equals(_name)) {
			_model.yp = getDouble("yp");
		}
		if("dy".equals(_name)) {
			_model.dy = getDouble("dy");
		}
		// Read as an int, like n.
		if("id".equals(_name)) {
			_model.id = getInt("id");
		}
		if("E".equals(_name)) {
			_model.E = getDouble("E");
		}
		if("B".equals(_name)) {
			_model.B = getDouble("B");
		}
		if("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if("Es".equals(_name)) {
			_model.Es = getDouble("Es");
		}
	}

	/**
	 * Sends data to the interface
	 */
	 public void propagateValues() {
		// These two values come from the simulation, not the model, and read(String) has no case
		// for them, so they flow only outward to the controls.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("zmin", _model.zmin);
		setValue("zmax", _model.zmax);
		setValue("alpha", _model.alpha);
		setValue("beta", _model.beta);
		setValue("zoom", _model.zoom);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("E0", _model.E0);
		setValue("Bmax", _model.Bmax);
		setValue("Vy", _model.Vy);
		setValue("B0", _model.B0);
		setValue("n", _model.n);
		// These five arrays drive the arrow sets: Ez and Bx give segment lengths, and x, y and z
		// give the positions of the n elements.
		setValue("Ez", _model.Ez);
		setValue("Bx", _model.Bx);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("z", _model.z);
		setValue("wavelength", _model.wavelength);
		setValue("period", _model.period);
		setValue("PI2", _model.PI2);
		setValue("omega", _model.omega);
		setValue("k", _model.k);
		setValue("yp", _model.yp);
		setValue("dy", _model.dy);
		setValue("id", _model.id);
		setValue("E", _model.E);
		setValue("B", _model.B);
		setValue("size", _model.size);
		setValue("Es", _model.Es);
    }

	/**
	 * Creates the control elements of the user interface
	 */
	private void createControl() {

  // Control Variable
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");

  // Control Variable
		frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.frame.title", "EM Wave")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.frame.size", "630,370")).getObject();

  // Control Variable
		drawingPanel3D = (org.opensourcephysics.displayejs.DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D", "drawingPanel3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "frame").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("minimumZ", "zmin").setProperty("maximumZ", "zmax").setProperty("square", "false").setProperty("alpha", "alpha").setProperty("beta", "beta").setProperty("zoom", "zoom").setProperty("decoration", "AXES").setProperty("background", "lightGray").getObject();

  // Control Variable
		arrowEz = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "arrowEz").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y").setProperty("z", "z").setProperty("sizex", "0").setProperty("sizey", "0").setProperty("sizez", "Ez").setProperty("scalez", "1.5").setProperty("visible", "show_E").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "red").getObject();

  // Control Variable
		arrowBx = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "arrowBx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y").setProperty("z", "z").setProperty("sizex", "Bx").setProperty("sizey", "0").setProperty("sizez", "0").setProperty("scalex", "20.").setProperty("visible", "show_B").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "blue").getObject();

  // Control Variable
		arrowB = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrowB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "yp").setProperty("z", "0").setProperty("sizex", "B").setProperty("sizey", "0").setProperty("sizez", "0").setProperty("visible", "show_p").setProperty("enabled", "false").getObject();

  // Control Variable
		particle2 = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "0").setProperty("z", "Es").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("sizez", "size").setProperty("enabled", "false").setProperty("color", "red").getObject();

  // Control Variable
		arrowE = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrowE").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "yp").setProperty("z", "0").setProperty("sizex", "0").setProperty("sizey", "0").setProperty("sizez", "E").setProperty("visible", "show_p").setProperty("enabled", "false").setProperty("color", "red").getObject();

  // Control Variable
		particle = (org.opensourcephysics.displayejs.InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "yp").setProperty("z", "0").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("sizez", "size").setProperty("visible", "show_p").setProperty("enabled", "false").setProperty("color", "black").getObject();

  // Panel
		panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "frame").setProperty("layout", "grid:1,0,0,0").getObject();

  // Slider
		sliderT = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderT").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("variable", "period").setProperty("minimum", "5.0").setProperty("maximum", "20.").setProperty("format", _simulation.translateString("View.sliderT.format", "T=0.0")).setProperty("dragaction", "_model._method_for_sliderT_dragaction()").setProperty("action", "_model._method_for_sliderT_action()").getObject();

  // Slider
		sliderEz = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderEz").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("variable", "E0").setProperty("minimum", "0.0").setProperty("maximum", "zmax").setProperty("format", _simulation.translateString("View.sliderEz.format", "Ez=0.0")).setProperty("dragaction", "_model._method_for_sliderEz_dragaction()").setProperty("action", "_model._method_for_sliderEz_action()").getObject();

  // Slider
		sliderVy = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderVy").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("variable", "Vy").setProperty("minimum", "5.").setProperty("maximum", "xmax").setProperty("format", _simulation.translateString("View.sliderVy.format", "Vy=0.0")).setProperty("dragaction", "_model._method_for_sliderVy_dragaction()").setProperty("action", "_model._method_for_sliderVy_action()").getObject();

  // Panel
		panel2 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("layout", "grid:0,1,0,0").getObject();

  // ReportBar
		barBx = (javax.swing.JProgressBar) addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "barBx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel2").setProperty("variable", "B0").setProperty("minimum", "0.0").setProperty("maximum", "20.").setProperty("format", _simulation.translateString("View.barBx.format", "Bx=0.0")).setProperty("foreground", "darkGray").getObject();

  // ReportBar
		barLamda = (javax.swing.JProgressBar) addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "barLamda").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel2").setProperty("variable", "wavelength").setProperty("minimum", "0.0").setProperty("maximum", "ymax").setProperty("format", _simulation.translateString("View.barLamda.format", "lamda=0.0")).getObject();

  // Panel
		panel4 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("layout", "grid:2,1,0,0").getObject();

  // Button
		play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel4").setProperty("text", _simulation.translateString("View.play.text", "play")).setProperty("action", "_model._method_for_play_action()").getObject();

  // CheckBox
		checkBoxE = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "checkBoxE").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel4").setProperty("variable", "show_E").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxE.text", "show E")).getObject();

  // Panel
		panel5 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel5").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("layout", "grid:2,1,0,0").getObject();

  // Button
		reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel5").setProperty("text", _simulation.translateString("View.reset.text", "reset")).setProperty("action", "_model._method_for_reset_action()").getObject();

  // CheckBox
		checkBoxB = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "checkBoxB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel5").setProperty("variable", "show_B").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxB.text", "show B")).getObject();

  // Panel
		panel6 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel6").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel").setProperty("layout", "grid:2,1,0,0").getObject();

  // Button
		pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "pause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel6").setProperty("text", _simulation.translateString("View.pause.text", "pause")).setProperty("action", "_model._method_for_pause_action()").getObject();

  // CheckBox
		checkBoxP = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "checkBoxP").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel6").setProperty("variable", "show_p").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxP.text", "show Point")).getObject();

  // Panel
		panel3 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "frame").setProperty("layout", "grid:1,0,0,0").getObject();

  // HSlider
		sliderID = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderID").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel3").setProperty("variable", "yp").setProperty("value", "201.984").setProperty("minimum", "0").setProperty("maximum", "ymax").setProperty("format", _simulation.translateString("View.sliderID.format", "y=0.0")).setProperty("ticks", "n").setProperty("closest", "true").setProperty("enabled", "show_p").setProperty("dragaction", "_model._method_for_sliderID_dragaction()").getObject();

  // Slider
		sliderGamma = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderGamma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "frame").setProperty("variable", "zoom").setProperty("minimum", "1.0").setProperty("maximum", "3.0").setProperty("orientation", "vertical").getObject();
	}
}

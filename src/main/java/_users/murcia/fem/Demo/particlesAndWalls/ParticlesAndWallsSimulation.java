/*
 * Wires a ParticlesAndWalls model to its view and runtime settings, and supplies the window names
 * and translated texts the runtime asks for. The constructor links model and simulation both ways,
 * builds the view, sets 25 frames per second with one step per display, resets with autoplay off,
 * and registers a description page. getWindowsList names the two top-level windows. setViewLocale
 * reapplies localized titles, sizes, labels and number formats by element name, so those names
 * must match the elements the view creates.
 */
package _users.murcia.fem.Demo.particlesAndWalls;

import org.opensourcephysics.ejs.Simulation;

/**
 * ParticlesAndWallsSimulation is a simulation
 */

class ParticlesAndWallsSimulation extends Simulation {
  
  /**
   * Constructor
   */
  public ParticlesAndWallsSimulation(ParticlesAndWalls _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean autoplayFirst) {
    setCodebase(_codebase);
    setModel(_model);
    // The back reference is set, and setModel has run, before the view is built, so both are in
    // place when the view constructor receives this simulation.
    _model._simulation = this;
    setView(_model._view = new ParticlesAndWallsView(this, _name, _frame));
    // At 25 frames per second and one step per display, a running simulation advances about 25
    // steps each second.
    setFPS(25);
    setStepsPerDisplay(1);
		// Autoplay ends up false either way; only the order relative to reset() differs with
		// autoplayFirst.
		if (autoplayFirst) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
    addDescriptionPage("Particles and Walls","ParticlesAndWalls_Intro 1.html");
  }
  
  /**
   * Gets the toplevel windows in this simulation.
   */
  public java.util.ArrayList getWindowsList() {
    // A new list is built on each call. The entries are element names, and setViewLocale gives the
    // same two elements their titles and sizes.
    java.util.ArrayList _windows = new java.util.ArrayList();
    _windows.add("mainFrame");
    _windows.add("dialogSurface");
    return _windows;
  }

	/**
	 * Sets the locale-dependent translatable strings
	 */
	protected void setViewLocale() {
    	// translateString returns the entry for the key when one exists and otherwise the second
    	// argument, so with no translation the English defaults shown here are applied.
    	getView().getElement("mainFrame")
    			.setProperty("title",translateString("View.mainFrame.title","Particles and Walls")) 
	      		.setProperty("size",translateString("View.mainFrame.size","\"621,311\""));
    	// Calls with no setProperty only look the element up and discard the result; these
    	// elements get no translated text.
    	getView().getElement("panel");
    	getView().getElement("panelButtons");
    	getView().getElement("Play")
    			.setProperty("text",translateString("View.Play.text","Play"));
    	getView().getElement("Pause")
    			.setProperty("text",translateString("View.Pause.text","Pause"));
    	getView().getElement("Step")
    			.setProperty("text",translateString("View.Step.text","Step"));
    	getView().getElement("Reset")
    			.setProperty("text",translateString("View.Reset.text","Reset"));
    	getView().getElement("Freeze")
    			.setProperty("text",translateString("View.Freeze.text","Freeze"));
    	getView().getElement("Collapse")
    			.setProperty("text",translateString("View.Collapse.text","Collapse"));
    	getView().getElement("Velocities")
    			.setProperty("text",translateString("View.Velocities.text","Velocities"));
    	getView().getElement("VectorField")
    			.setProperty("text",translateString("View.VectorField.text","Vector Field"));
    	getView().getElement("Contour")
    			.setProperty("text",translateString("View.Contour.text","Contour"));
    	getView().getElement("Checker")
    			.setProperty("text",translateString("View.Checker.text","Checker view"));
    	getView().getElement("Surface")
				.setProperty("text",translateString("View.Surface.text","3D view"));
    	getView().getElement("panelEast");
    	getView().getElement("panelEastButtons");
    	// Format strings are number patterns whose 0 is replaced by the value, so 12 particles
    	// show as "Particles = 12".
    	getView().getElement("fieldParticles")
    			.setProperty("format",translateString("View.fieldParticles.format","Particles = 0"));
    	getView().getElement("fieldHowmany")
    			.setProperty("format",translateString("View.fieldHowmany.format","Add 0"));
    	// Mnemonics are single letters taken from each button's text.
    	getView().getElement("Positive")
    			.setProperty("text",translateString("View.Positive.text","Positive"))
    			.setProperty("mnemonic",translateString("View.Positive.mnemonic","P"));
    	getView().getElement("Negative")
    			.setProperty("text",translateString("View.Negative.text","Negative"))
    			.setProperty("mnemonic",translateString("View.Negative.mnemonic","N"));
    	getView().getElement("Wall")
    			.setProperty("text",translateString("View.Wall.text","Build Wall"))
    			.setProperty("mnemonic",translateString("View.Wall.mnemonic","W"));
    	getView().getElement("Field")
				.setProperty("text",translateString("View.Field.text","Show Field"))
				.setProperty("mnemonic",translateString("View.Field.mnemonic","F"));
    	getView().getElement("clearParts")
    			.setProperty("text",translateString("View.clearParts.text","No Parts"));
    	getView().getElement("clearWalls")
    			.setProperty("text",translateString("View.clearWalls.text","No Walls"));
    	getView().getElement("Save")
    			.setProperty("text",translateString("View.Save.text","Save"));
    	getView().getElement("Read")
    			.setProperty("text",translateString("View.Read.text","Read"));
    	getView().getElement("panelSouthEast");
    	// "Res = 0.000" shows friction with three decimals, so 0.05 appears as "Res = 0.050". Tick
    	// labels use "0.##", which drops trailing zeros, so 0.5 prints as 0.5.
    	getView().getElement("sliderFriction")
    			.setProperty("format",translateString("View.sliderFriction.format","Res = 0.000"))
	      		.setProperty("ticksFormat",translateString("View.sliderFriction.ticksFormat","0.##"))
	      		.setProperty("size",translateString("View.sliderFriction.size","150,70"));
	    // The value keeps two decimals, so 0.3 shows as "Wall Absortion = 0.30"; tick labels show
	    // at most one decimal.
	    getView().getElement("sliderWallAbsortion")
				.setProperty("format",translateString("View.sliderWallAbsortion.format","Wall Absortion = 0.00"))
      			.setProperty("ticksFormat",translateString("View.sliderWallAbsortion.ticksFormat","0.#"));
    	getView().getElement("panelEastCenter");
    	getView().getElement("panelFilename");
    	getView().getElement("fieldFilename");
    	getView().getElement("drawingPanel");
    	getView().getElement("contourPotencial");
    	getView().getElement("checkerField");
    	getView().getElement("vectorField");
    	getView().getElement("particleSet");
    	getView().getElement("walls");
    	getView().getElement("arrowSet");
    	getView().getElement("arrowField");
    	// The second window listed by getWindowsList, so its title and size are localized like
    	// mainFrame's.
    	getView().getElement("dialogSurface")
				.setProperty("title",translateString("View.dialogSurface.title","Potential Surface"))
				.setProperty("size",translateString("View.dialogSurface.size","\"309,319\""));
      	getView().getElement("drawingPanel2");
    	getView().getElement("surfacePlot");
	}  
  
}

/*
 * Wires an EMwave model to a new EMwaveView, sets the display pace and autoplay, and fills the
 * view's labels from translated strings. The model's _simulation and _view fields are assigned in
 * the constructor because EMwave's own constructor reads getView() right after building this
 * object.
 */
package _users.murcia.fem.Demo.eMwave;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class EMwaveSimulation extends Simulation {

	/**
	 * Constructor
	 */
	public EMwaveSimulation(EMwave _model, String _name, Frame _parent, URL _codebase, boolean autoplayFirst) {
		setCodebase(_codebase);
		setModel(_model);
		// Set before the view is built, so the model already points at this simulation while
		// EMwaveView is constructed.
		_model._simulation = this;
		_model._view = new EMwaveView(this, _name, _parent);
		setView(_model._view);
		// If each frame runs one step, the model's t advances by 20 × 0.05 = 1 per second of
		// display.
		setFPS(20);
		setStepsPerDisplay(1);
		// The two branches differ only in whether autoplay is set before or after reset(); both
		// finish with autoplay on.
		if (autoplayFirst) {
			setAutoplay(true);
			reset();
		} else {
		 	reset();
		 	setAutoplay(true);
		 	}
		addDescriptionPage("introduction", "EMwave_Intro 1.html");
	}

	/**
	 * Gets the list of windows
	 *
	 * @return   The windowsList value
	 */
	public ArrayList getWindowsList() {
		// Only the "frame" window is listed; it is the same name EMwaveApplet passes to
		// captureWindow.
		ArrayList _result = new ArrayList();
		_result.add("frame");
		return _result;
	}

	/**
	 * Each translateString call pairs a key with the default text used for it; elements fetched
	 * without setProperty keep their current properties.
	 */
	protected void setViewLocale() {
		getView().getElement("frame").setProperty("title",translateString("View.frame.title",
						"EM Wave")).setProperty("size",translateString("View.frame.size","630,370"));
		getView().getElement("drawingPanel3D");
		getView().getElement("arrowEz");
		getView().getElement("arrowBx");
		getView().getElement("arrowB");
		getView().getElement("particle2");
		getView().getElement("arrowE");
		getView().getElement("particle");
		getView().getElement("panel");
		getView().getElement("sliderT").setProperty("format",translateString("View.sliderT.format",
						"T=0.0"));
		getView().getElement("sliderEz").setProperty("format",translateString("View.sliderEz.format",
						"Ez=0.0"));
		getView().getElement("sliderVy").setProperty("format",translateString("View.sliderVy.format",
						"Vy=0.0"));
		getView().getElement("panel2");
		getView().getElement("barBx").setProperty("format",translateString("View.barBx.format",
						"Bx=0.0"));
		getView().getElement("barLamda").setProperty("format",translateString("View.barLamda.format",
						"lamda=0.0"));
		getView().getElement("panel4");
		getView().getElement("play").setProperty("text",translateString("View.play.text",
						"play"));
		getView().getElement("checkBoxE").setProperty("text",translateString("View.checkBoxE.text",
						"show E"));
		getView().getElement("panel5");
		getView().getElement("reset").setProperty("text",translateString("View.reset.text",
						"reset"));
		getView().getElement("checkBoxB").setProperty("text",translateString("View.checkBoxB.text",
						"show B"));
		getView().getElement("panel6");
		getView().getElement("pause").setProperty("text",translateString("View.pause.text",
						"pause"));
		getView().getElement("checkBoxP").setProperty("text",translateString("View.checkBoxP.text",
						"show Point"));
		getView().getElement("panel3");
		getView().getElement("sliderID").setProperty("format",translateString("View.sliderID.format",
						"y=0.0"));
		getView().getElement("sliderGamma");
	}
	
} /* end of class EMwaveSimulation */

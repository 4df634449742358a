/*
 * Builds the simulation object that joins the RotationalPendulum model to its
 * RotationalPendulumView and sets the translated texts of the view's elements. The constructor
 * links the three objects in order: it registers the model, writes itself and the new view back
 * into the model's public fields, sets the timing, and then resets. getWindowsList names the two
 * top-level windows, and setViewLocale fills each titled or formatted element through
 * translateString, falling back to the given default text.
 */
package _users.murcia.fem.Demo.rotationalPendulum;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

/**
* A simulation that encapsulates a model with a view.
*/

class RotationalPendulumSimulation extends Simulation {

  /**
   * Constructor that creates the simulation.
   *
   * @param _model RotationalPendulum
   * @param _name String
   * @param viewparent Frame
   * @param codebase URL
   * @param autoplayFirst boolean
   */
  public RotationalPendulumSimulation(RotationalPendulum _model, String _name, Frame viewparent, URL codebase, boolean autoplayFirst) {
  	setCodebase(codebase);
    setModel (_model);
    // The back-link is set here, while the model's own constructor is still running, so the model
    // already refers to this simulation before the view is built; that constructor then reads the
    // view back through getView.
    _model._simulation= this;
    // One assignment stores the new view both in the model's _view field and in the simulation, so
    // the two always share the same instance.
    setView (_model._view= new RotationalPendulumView (this, _name, viewparent));
    // At 25 frames per second with one model step per frame, and the model's fixed solver step of
    // 0.01, model time advances about 0.25 units per second of wall time when the frame rate is
    // met.
    setFPS (25);
    setStepsPerDisplay (1);
    // Both branches leave autoplay off after a reset; autoplayFirst only decides whether autoplay
    // is switched off before or after the reset.
    if (autoplayFirst) {
      setAutoplay(false);
      reset();  
    }
    else {
      reset();  
      setAutoplay(false);
    }
    // Add description pages
    addDescriptionPage("Intro Page", "RotationalPendulum_Intro 1.html");
  } // end of constructor
    
  /**
   * These names match the two window elements, "mainFrame" and "dialog", that setViewLocale titles
   * and sizes.
   */
  public ArrayList getWindowsList() {
    ArrayList _internalNames = new ArrayList();
    _internalNames.add("mainFrame");
    _internalNames.add("dialog");
    return _internalNames;
  }
  
  /**
   * Each setProperty call looks up a translation key and uses the second argument as the default
   * text when no translation is found.
   */
  protected void setViewLocale() {
  	getView().getElement("mainFrame")
  		.setProperty("title",translateString("View.mainFrame.title",
              "mainFrame"))
  		.setProperty("size",translateString("View.mainFrame.size",
              "\"439,404\""));  		
  	getView().getElement("panel");  		
  	getView().getElement("panelButtons");  		
  	getView().getElement("Play")
  		.setProperty("text",translateString("View.Play.text",
              "Play"));  		
  	getView().getElement("Pause")
  		.setProperty("text",translateString("View.Pause.text",
              "Pause"));  		
  	getView().getElement("Init")
  		.setProperty("text",translateString("View.Init.text",
              "Init"));  		
  	getView().getElement("Reset")
  		.setProperty("text",translateString("View.Reset.text",
              "Reset"));  		
  	getView().getElement("Freeze")
  		.setProperty("text",translateString("View.Freeze.text",
              "Freeze"));  		
  	getView().getElement("Diagrams")
  		.setProperty("text",translateString("View.Diagrams.text",
              "Diagrams"));  		
  	getView().getElement("Friction")
  		.setProperty("format",translateString("View.Friction.format",
              "cp = 0.00"));  		
  	getView().getElement("drawingPanel3D");  		
  	getView().getElement("cilinder");  		
  	getView().getElement("cilinder2");  		
  	getView().getElement("cilinder3");  		
  	getView().getElement("cilinder4");  		
  	getView().getElement("cilinder5");  		
  	getView().getElement("panel2");  		
  	getView().getElement("sliderTheta")
  		.setProperty("format",translateString("View.sliderTheta.format",
              "Init Theta = 0.00; Init Theta = - 0.00"))
  		.setProperty("ticksFormat",translateString("View.sliderTheta.ticksFormat",
              "0.00"));  		
  	getView().getElement("sliderSigma")
  		.setProperty("format",translateString("View.sliderSigma.format",
              "Init Sigma = 0.00; Init Sigma = - 0.00"))
  		.setProperty("ticksFormat",translateString("View.sliderSigma.ticksFormat",
              "0.00"));  		
  	getView().getElement("dialog")
  		.setProperty("title",translateString("View.dialog.title",
              "dialog"))
  		.setProperty("size",translateString("View.dialog.size",
              "\"629,300\""));  		
  	getView().getElement("panel3");  		
  	getView().getElement("plottingPanel")
  		.setProperty("title",translateString("View.plottingPanel.title",
              "plottingPanel"));  		
  	getView().getElement("trace");  		
  	getView().getElement("plottingPanel2")
  		.setProperty("title",translateString("View.plottingPanel2.title",
              "plottingPanel2"));  		
  	getView().getElement("trace2");
              
  } 
}

package _users.murcia.fem.Demo.interruptedPendulum;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class InterruptedPendulumSimulation extends Simulation {

    // CLASS CONSTRUCTOR
  public InterruptedPendulumSimulation (
      InterruptedPendulum _ejs_model, String _name, Frame _ejs_parentFrame,
      URL _ejs_codeBase, boolean autoplayFirst) {
    super();

    setCodebase(_ejs_codeBase);
    setModel(_ejs_model);

    InterruptedPendulum model = _ejs_model;
    model._simulation = this;
    // The view constructor calls model.reset(), so the model must be set before this line.
    setView(model._view = new InterruptedPendulumView(this, _name, _ejs_parentFrame));
    // 20 frames per second with one step per frame, together with h = 0.05 in the model, gives one
    // simulated second per real second.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches end with autoplay off. They differ only in whether reset runs before or after
    // it is set.
    if (autoplayFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Interrupted pendulum", "InterruptedPendulum_Intro 1.html");
  }

  /**
   * These names must match view elements, the same ones whose titles are set in setViewLocale.
   */
  public ArrayList getWindowsList () {
    ArrayList result = new ArrayList();
    result.add("Frame");
    result.add("Dialog");
    return result;
  }

  /**
   * Each translateString key falls back to the given default text. The size defaults are strings
   * that include their own quotes.
   */
  protected void setViewLocale() {
    // Set texts for Frame
   getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Interrupted pendulum"))
     .setProperty("size",translateString("View.Frame.size","\"300,320\""));
    // Set texts for Panel
   getView().getElement("Panel");
    // Set texts for Play
   getView().getElement("Play").setProperty("text",translateString("View.Play.text","Play"));
    // Set texts for Pause
   getView().getElement("Pause").setProperty("text",translateString("View.Pause.text","Pause"));
    // Set texts for Step
   getView().getElement("Step").setProperty("text",translateString("View.Step.text","Step>>"));
    // Set texts for Reset
   getView().getElement("Reset").setProperty("text",translateString("View.Reset.text","Reset"));
    // Set texts for DrawingPanel
   getView().getElement("DrawingPanel");
    // Set texts for String1
   getView().getElement("String1");
    // Set texts for String2
   getView().getElement("String2");
    // Set texts for Mass
   getView().getElement("Mass");
    // Set texts for Obstacle
   getView().getElement("Obstacle");
    // Set texts for Dialog
   getView().getElement("Dialog").setProperty("title",translateString("View.Dialog.title","Graph of the interrupted pendulum"))
     .setProperty("size",translateString("View.Dialog.size","\"400,200\""));
    // Set texts for PlottingPanel
   getView().getElement("PlottingPanel").setProperty("title",translateString("View.PlottingPanel.title","Oscillations of the interrupted pendulum"));
    // Set texts for Traza
   getView().getElement("Traza");
  }
} // end of Simulation class

package _users.murcia.fem.Demo.brownianMotion;

import java.util.ArrayList;

/**
 * BrownianMotionSimulation
 */
class BrownianMotionSimulation extends org.opensourcephysics.ejs.Simulation {

/**
 * The constructor
 * @param _model
 * @param _name
 * @param _frame
 * @param _codebase
 * @param autoplayFirst
 */
  public BrownianMotionSimulation(BrownianMotion _model,String _name,java.awt.Frame _frame,java.net.URL _codebase,boolean autoplayFirst) {
    // The model's _simulation and _view are assigned here, before reset(), so reset code can
    // already reach both.
    super();
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The view constructor reads the model back through getModel(), so setModel must come first.
    setView(_model._view = new BrownianMotionView(this,_name,_frame));
    setFPS(20);
    setStepsPerDisplay(1);
    // Only the order differs: with autoplayFirst autoplay is turned off before reset, otherwise
    // after it.
    if(autoplayFirst) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }
    addDescriptionPage("Brownian motion","BrownianMotion_Intro 1.html");
  }

/**
 * Gets the valid windows for this program
 * @return the names of the windows
 */
  public ArrayList getWindowsList() {
    // The only name listed must match the frame name the applet captures and the view creates.
    ArrayList<Object> _windows = new ArrayList<Object>();
    _windows.add("Frame");
    return _windows;
  }

/**
 * Update the simulation locale the strings of the GUI object that have the dynamic localization
 */
  protected void setViewLocale() {
    // The fallback size is a quoted "300,320" string, matching the size passed when the frame is
    // created.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Brownian motion")).setProperty("size",translateString("View.Frame.size","\"300,320\""));
    // Elements without translatable text are only looked up, with no property set.
    getView().getElement("Panel");
    getView().getElement("Play").setProperty("text",translateString("View.Play.text","Play"));
    getView().getElement("Pause").setProperty("text",translateString("View.Pause.text","Pause"));
    getView().getElement("Step").setProperty("text",translateString("View.Step.text","Step>>"));
    getView().getElement("Reset").setProperty("text",translateString("View.Reset.text","Reset"));
    getView().getElement("DrawingPanel");
    getView().getElement("ParticleSet");
    getView().getElement("Trace");
  }

}

/*
 * Connects a Gas2D_e model to its view and run settings: the constructor registers the model,
 * creates the view, sets the frame rate and performs the first reset, and setViewLocale applies
 * translated titles, slider formats and button texts to named view elements.
 */
package _users.murcia.fem.Demo.gas2D_e;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class Gas2D_eSimulation extends Simulation {

  public Gas2D_eSimulation (Gas2D_e _model,String _name,Frame _frame,URL _codebase,boolean autoplayFirst) {
    setCodebase (_codebase); 
    setModel (_model);
    _model._simulation = this;
    // Stores the new view in the model as well, which the model constructor then reads back
    // through getView.
    setView (_model._view = new Gas2D_eView (this, _name, _frame));
    // With one step per displayed frame at 25 frames per second and dt 0.05, the model advances
    // 1.25 time units per second.
    setFPS (25);
    setStepsPerDisplay (1);
    // The two branches differ only in whether autoplay is set before or after reset.
    if (autoplayFirst) {
      setAutoplay (true);
      reset ();
    }
    else {
      reset ();
      setAutoplay (true);
    }
    addDescriptionPage ("Introduction", "Gas2D_e_Intro 1.html");
  }

  /**
   * Lists the single window the view defines, under the same name the applet captures.
   */
  public ArrayList getWindowsList () {
    ArrayList list = new ArrayList();
    list.add ("frame");
    return list;
  }

  /**
   * Sets the locale for the elements and this simulation.
   */
  protected void setViewLocale () {

    // Sets the locale of the elements of the view
    getView ().getElement ("frame").setProperty ("title", translateString ("View.frame.title", 
      "Gas 2D")).setProperty ("size", translateString ("View.frame.size", "600,400"));
    getView ().getElement ("panel");
    getView ().getElement ("panel2");
    // Each translateString call takes a lookup key and a literal default text; the slider formats
    // pair a label with a number pattern.
    getView ().getElement ("sliderV").setProperty ("format", translateString ("View.sliderV.format", 
      "V=0.0m/s"));
    getView ().getElement ("sliderMass").setProperty ("format", translateString ("View.sliderMass.format", 
      "Pressure=0"));
    getView ().getElement ("sliderY").setProperty ("format", translateString ("View.sliderY.format", 
      "Volume=0.0"));
    getView ().getElement ("panel3");
    getView ().getElement ("pause").setProperty ("text", translateString ("View.pause.text", 
      "pause"));
    getView ().getElement ("play").setProperty ("text", translateString ("View.play.text", 
      "play"));
    getView ().getElement ("init").setProperty ("text", translateString ("View.init.text", 
      "init"));
    getView ().getElement ("reset").setProperty ("text", translateString ("View.reset.text", 
      "reset"));
    getView ().getElement ("drawingPanel");
    getView ().getElement ("bar");
    getView ().getElement ("particle");
    getView ().getElement ("particleSet");
  }

}

/*
 * Connects the DoublePendulum model to its view and sets how the EJS runtime drives them. The
 * constructor registers the model and stores itself and a new view on the model's fields. It then
 * runs 20 frames per second with one model step per frame and resets. Both branches leave autoplay
 * off; they differ only in whether the flag is set before or after reset(). getWindowsList names
 * the single window, and setViewLocale applies translatable titles and labels, with the English
 * text as fallback.
 */
package _users.murcia.fem.Demo.doublePendulum;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class DoublePendulumSimulation extends Simulation {

  public DoublePendulumSimulation (DoublePendulum _model, String _vName, Frame _frame, URL _codeBase, boolean autoplayFirst) { 
    super();
    setCodebase(_codeBase);
    setModel(_model);
    // Both model fields are set here, before reset() runs, so the model already refers to this
    // simulation and its view.
    _model._simulation = this;
    setView(_model._view = new DoublePendulumView(this, _vName, _frame));
    setFPS(20);
    setStepsPerDisplay(1);
    if (autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("author", "DoublePendulum_Intro 1.html");
  } // end of constructor method


  /**
   * Only frameBasic is listed, the same window name the applet captures.
   */
  public ArrayList getWindowsList () { 
    java.util.ArrayList listOfWindows = new java.util.ArrayList();
    listOfWindows.add("frameBasic");
    return listOfWindows;
  } // end of getWindowsList method


  protected void setViewLocale() { 
    // Each translateString call looks up a key and falls back to the given text; the size default
    // keeps its embedded quotes.
    this.getView().getElement("frameBasic").setProperty("title", translateString("View.frameBasic.title", "Double pendulum")).setProperty("size", translateString("View.frameBasic.size", "\"600,300\""));
    this.getView().getElement("panel4");
    this.getView().getElement("drawingPanel");
    this.getView().getElement("L2");
    this.getView().getElement("L1");
    this.getView().getElement("particle1");
    this.getView().getElement("particle2");
    this.getView().getElement("V1");
    this.getView().getElement("V2");
    this.getView().getElement("Trace2");
    this.getView().getElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title", "phase diagram")).setProperty("titleX", translateString("View.plottingPanel.titleX", "cta2")).setProperty("titleY", translateString("View.plottingPanel.titleY", "omega2"));
    this.getView().getElement("dataset");
    this.getView().getElement("dataset2");
    this.getView().getElement("panel9");
    this.getView().getElement("panel8");
    this.getView().getElement("slidercta1").setProperty("format", translateString("View.slidercta1.format", "cta1=0.0"));
    this.getView().getElement("slidercta2").setProperty("format", translateString("View.slidercta2.format", "cta2=0.0"));
    this.getView().getElement("panel2");
    this.getView().getElement("panel7");
    this.getView().getElement("radioButton1").setProperty("text", translateString("View.radioButton1.text", "cta1-omega1"));
    this.getView().getElement("radioButton2").setProperty("text", translateString("View.radioButton2.text", "cta1-cta2"));
    this.getView().getElement("radioButton3").setProperty("text", translateString("View.radioButton3.text", "omega1-omega2"));
    this.getView().getElement("panel"); 
    this.getView().getElement("reset").setProperty("text", translateString("View.reset.text", "reset"));
    this.getView().getElement("initialize").setProperty("text", translateString("View.initialize.text", "init"));
    this.getView().getElement("play").setProperty("text", translateString("View.play.text", "play"));
  }
} // end of class

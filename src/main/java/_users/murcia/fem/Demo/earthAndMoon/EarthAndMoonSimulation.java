package _users.murcia.fem.Demo.earthAndMoon;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class EarthAndMoonSimulation extends Simulation {

    // CLASS CONSTRUCTOR
  public EarthAndMoonSimulation (
      EarthAndMoon _ejs_model, String _name, Frame _ejs_parentFrame, 
      URL _ejs_codeBase, boolean autoplayFirst) {
    super();
   
    setCodebase(_ejs_codeBase);
    setModel(_ejs_model);
   
    EarthAndMoon model = _ejs_model;
    model._simulation = this;
    // The view is built here and its constructor calls model.reset(), so the model must be set
    // before this line.
    setView(model._view = new EarthAndMoonView(this, _name, _ejs_parentFrame));
    setFPS(25);
    setStepsPerDisplay(1);
    // The order of reset and disabling autoplay differs by flag, so with autoplayFirst the reset
    // runs with autoplay already off.
    if (autoplayFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // Description page name must match a file found through the search paths added in
    // EarthAndMoon's static block.
    addDescriptionPage("Orbit of the Moon around the Earth", "EarthAndMoon_Intro 1.html");
  }

  public java.util.ArrayList getWindowsList () {
    java.util.ArrayList result = new java.util.ArrayList();
    result.add("Frame");
  return result;
  }

  /**
   * Reapplies translated titles, labels and image paths after a locale change; elements listed
   * with no properties have no text to translate.
   */
  protected void setViewLocale() {
     // Set texts for Frame
   getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Orbit of the Moon around the Earth"))
     .setProperty("size",translateString("View.Frame.size","\"400,430\""));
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
    // Set texts for Orbit
   getView().getElement("Orbit");
    // Set texts for Earth
   getView().getElement("Earth").setProperty("image",translateString("View.Earth.image","_users/murcia/fem/Demo/images/Earth.gif"));
    // Set texts for Moon
   getView().getElement("Moon").setProperty("image",translateString("View.Moon.image","_users/murcia/fem/Demo/images/Moon.gif"));
    // Set texts for Zoom
   getView().getElement("Zoom");
  }
} // end of Simulation class

package _users.murcia.fem.Demo.cartPulledByString;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class CartPulledByStringSimulation extends Simulation {

/**
 * Constructs a simulation using the model and the codebase.
 * @param model CartPulledByString
 * @param windowName String
 * @param parentFrame Frame
 * @param codebase URL
 * @param autoplayFirst boolean
 */
  public CartPulledByStringSimulation(final CartPulledByString model, final String windowName, final Frame parentFrame,
                                                final URL codebase, final boolean autoplayFirst) {
    super();
    setCodebase(codebase);
    setModel(model);
    // The back-references are set before the view is built, so the view can already reach the
    // model and the simulation.
    model._simulation = this;
    setView(model._view = new CartPulledByStringView(this, windowName, parentFrame));
    //--------------------------------------------
    //-- Define the standard values for visibility
    //--------------------------------------------
    setFPS(20);
    setStepsPerDisplay(1);
    // Autoplay is switched off before reset in application mode and after reset otherwise. Either
    // way, the run does not start by itself.
    if(autoplayFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Cart pulled by a string", "CartPulledByString_Intro 1.html");
  }

/**
 * It returns a list with all the ids of the frames.
 *
 * @return ArrayList
 */
  public ArrayList getWindowsList () {
    ArrayList list = new ArrayList();
    list.add("Frame");
    return list;
  }

/**
 * Sets the locale to the view.
 */
  protected void setViewLocale() {
          // Each element's text comes from translateString, with the English default used when no
          // translation exists.
          getView().getElement("Frame").setProperty("title",
            translateString("View.Frame.title", "Cart pulled by string")).setProperty("size",
            translateString("View.Frame.size", "\"400,420\""));
          // Elements without translatable text are only looked up. No properties are set on them.
          getView().getElement("Panel");
          getView().getElement("Play").setProperty("text", translateString("View.Play.text", "Play"));
          getView().getElement("Pause").setProperty("text",
            translateString("View.Pause.text", "Pause"));
          getView().getElement("Step").setProperty("text",
            translateString("View.Step.text", "Step>>"));
          getView().getElement("Reset").setProperty("text",
            translateString("View.Reset.text", "Reset"));
          getView().getElement("DrawingPanel");
          getView().getElement("Table");
          getView().getElement("Cart");
          getView().getElement("Wheel1");
          getView().getElement("Wheel2");
          getView().getElement("Mass");
          getView().getElement("Pulley");
          getView().getElement("PulleySupport");
          getView().getElement("HorString");
          getView().getElement("VerString");
  }
}

/*
 * Wires one ThrowingABall model to its view and sets how fast it runs. The constructor registers
 * the model, stores itself in the model, builds the view and stores that in the model too, then
 * fixes the frame rate and resets. setViewLocale re-applies the translated title, sizes, format,
 * button texts and pitcher image. It uses the same keys and defaults that the view's createControl
 * uses, so both paths give the elements the same strings.
 */
package _users.murcia.fem.Demo.throwingABall;

class ThrowingABallSimulation extends org.opensourcephysics.ejs.Simulation {

  public ThrowingABallSimulation (ThrowingABall _model, String _name,
                                                  java.awt.Frame _simulationFrame, java.net.URL _simulationCodebase,
                                                  boolean autoplayFirst) {
    super ();
    setCodebase (_simulationCodebase);
    setModel (_model);
    _model._simulation = this;
    // The view must come after setModel and after _model._simulation is set, because the view
    // constructor reads the model back from this simulation.
    setView (_model._view = new ThrowingABallView (this, _name, _simulationFrame));
    // With 10 frames per second, one step per frame and dt = 0.1, simulated time runs at about
    // real-time pace; the default throw lands after 9 steps, about 0.9 s.
    setFPS (10);
    setStepsPerDisplay (1);
    // Both branches turn autoplay off and reset; autoplayFirst only decides whether reset runs
    // before or after autoplay is switched off.
    if (autoplayFirst) {
      setAutoplay (false);
      reset ();
    } else {
      reset ();
      setAutoplay (false);
    }
    addDescriptionPage ("Throwing a ball", "ThrowingABall_Intro 1.html");
  }

  /**
   * Lists "Frame" alone; the hidden "_TOP_SECRET_" frame that the view creates is not included.
   */
  public java.util.ArrayList getWindowsList () {
    java.util.ArrayList evWins = new java.util.ArrayList ();
    evWins.add ("Frame");
    return evWins;
  }

  protected void setViewLocale () {
    getView ().getElement ("Frame").setProperty ("title", translateString ("View.Frame.title", "Throwing a ball"));
    getView ().getElement ("Frame").setProperty ("size", translateString ("View.Frame.size", "\"600,320\""));
    // Elements with nothing to translate are only looked up.
    getView ().getElement ("Panel");
    getView ().getElement ("Angle").setProperty ("format", translateString ("View.Angle.format", "Angle = 0.##"));
    getView ().getElement ("Angle").setProperty ("size", translateString ("View.Angle.size", "80,20"));
    getView ().getElement ("Play").setProperty ("text", translateString ("View.Play.text", "Play"));
    getView ().getElement ("Pause").setProperty ("text", translateString ("View.Pause.text", "Pause"));
    getView ().getElement ("Step").setProperty ("text", translateString ("View.Step.text", "Step>>"));
    getView ().getElement ("Reset").setProperty ("text", translateString ("View.Reset.text", "Reset"));
    getView ().getElement ("PlayField");
    getView ().getElement ("Pitcher").setProperty ("image", translateString ("View.Pitcher.image", "_users/murcia/fem/Demo/images/Pitcher.gif"));
    getView ().getElement ("Ball");
    getView ().getElement ("Trajectory");
  }

}

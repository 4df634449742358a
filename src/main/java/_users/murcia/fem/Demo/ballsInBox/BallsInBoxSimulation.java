/*
 * Connects the balls-in-a-box model to its Swing view and to the base Simulation run loop. The
 * constructor registers the model, builds the view, sets the timing and resets, in that order. It
 * also supplies the window names and the translated labels, so the base class can list the windows
 * that can be captured and re-apply text to view elements by name.
 */
package _users.murcia.fem.Demo.ballsInBox;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class   BallsInBoxSimulation extends Simulation
{
  /**
   * The BallsInBoxSimulation constructor.
   *
   * @param _model the model
   * @param _name the name of the window to capture
   * @param _frame the parent frame
   * @param _codeBase the codeBase
   * @param autoplayFirst true to turn autoplay off before reset
   */
  public BallsInBoxSimulation (BallsInBox _model, String _name, Frame _frame, URL _codeBase, boolean autoplayFirst)
  {
    setCodebase (_codeBase);
    setModel (_model);
    // Both links to the model are set before the view is created, because the view constructor
    // finds the model through getModel() and calls its reset.
    _model._simulation = this;
    setView (_model._view = new BallsInBoxView (this, _name, _frame));
    // With 24 frames per second and one step per display, a redraw follows every model step.
    setFPS (24);
    setStepsPerDisplay (1);
    // The two branches differ only in order: with autoplayFirst, autoplay is switched off before
    // reset runs; otherwise reset runs first and autoplay is switched off after it.
    if (autoplayFirst)
    {
      setAutoplay (false);
      reset();
    }
    else
    {
      reset();
      setAutoplay (false);
    }
    addDescriptionPage ("Balls in a box", "BallsInBox_Intro 1.html");
  }

  public ArrayList getWindowsList()
  {
    ArrayList _answer = new ArrayList();
    _answer.add ("Frame");
    return _answer;
  }

  protected void setViewLocale ()
  {
    // Each element is looked up by name, but only elements with translatable text get properties;
    // the keys and defaults match those in createControl.
    getView().getElement ("Frame").setProperty ("title", translateString ("View.Frame.title", "Balls in a box")).setProperty ("size", translateString ("View.Frame.size", "\"420,438\""));
    getView().getElement ("DrawingPanel");
    getView().getElement ("ParticleSet");
    getView().getElement ("particle");
    getView().getElement ("Panel");
    getView().getElement ("Play").setProperty ("text", translateString ("View.Play.text", "Play"));
    getView().getElement ("Pause").setProperty ("text", translateString ("View.Pause.text", "Pause"));
    getView().getElement ("Step").setProperty ("text", translateString ("View.Step.text", "Step"));
    getView().getElement ("Initialize").setProperty ("text", translateString ("View.Initialize.text", "Initialize"));
    getView().getElement ("energy").setProperty ("format", translateString ("View.energy.format", "Energy = 0.000000000")).setProperty ("size", translateString ("View.energy.size", "135,20"));
    getView().getElement ("Panel2");
    getView().getElement ("Experiment").setProperty ("options", translateString ("View.Experiment.options", "Random;Experiment 1;Experiment 2;Experiment 3;Experiment 4"));
    getView().getElement ("g").setProperty ("format", translateString ("View.g.format", "g = 0.00")).setProperty ("size", translateString ("View.g.size", "55,20"));
    getView().getElement ("k").setProperty ("format", translateString ("View.k.format", "k = 0.00")).setProperty ("size", translateString ("View.k.size", "55,20"));
  }
}

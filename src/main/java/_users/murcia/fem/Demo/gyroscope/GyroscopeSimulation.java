/*
 * Connects a Gyroscope model to a new GyroscopeView and sets the animation to 20 frames per second
 * with one model step per frame. At the model's default dt of 0.05, that is 20·0.05 = 1.0 unit of
 * model time per second of display. The constructor resets the model, turns autoplay on and
 * registers an HTML intro page. setViewLocale applies translated titles, button labels, slider
 * formats and check-box texts to named view elements, falling back to the default given with each
 * key.
 */
package _users.murcia.fem.Demo.gyroscope;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class GyroscopeSimulation extends Simulation 
{
  public GyroscopeSimulation(Gyroscope _model, String _name, Frame _frame, URL _codebase, boolean autoplayFirst) 
  {
    setCodebase(_codebase);
    setModel(_model);
    // The model's links are set here, before reset() below, so they are filled in while
    // construction is still under way; the Gyroscope constructor later assigns them again.
    _model._simulation = this;
    GyroscopeView _view = new GyroscopeView(this,_name,_frame);
    _model._view = _view;
    setView(_view);
    setFPS(20);
    setStepsPerDisplay(1);
    // With autoplayFirst, autoplay is turned on before reset; otherwise reset runs first.
    if(autoplayFirst)
    {
		setAutoplay(true);
		reset();
    }
    else
    {
		reset();
		setAutoplay(true);
    }
    addDescriptionPage("Intro Page","Gyroscope_Intro 1.html");
  }

  /**
   * "frameBasic" is the only window name listed.
   */
  public java.util.ArrayList getWindowsList()
  {
    java.util.ArrayList _windows = new java.util.ArrayList();
    _windows.add("frameBasic");
    return _windows;
  }
  
  protected void setViewLocale()
  {
    // translateString returns the text for the key, or the second argument as the default; the
    // size default keeps its quotes, as in "558,361".
    getView().getElement("frameBasic").setProperty("title",translateString("View.frameBasic.title","frameBasic")).setProperty("size",translateString("View.frameBasic.size","\"558,361\"")); 
    getView().getElement("panel"); 
    getView().getElement("panel2"); 
    getView().getElement("reset").setProperty("text",translateString("View.reset.text","reset")); 
    getView().getElement("step").setProperty("text",translateString("View.step.text","step")); 
    getView().getElement("initialize").setProperty("text",translateString("View.initialize.text","init")); 
    getView().getElement("play").setProperty("text",translateString("View.play.text","play")); 
    getView().getElement("pause").setProperty("text",translateString("View.pause.text","pause")); 
    getView().getElement("panel3"); 
    // Formats show the current slider value after a fixed label, such as the period T1 in seconds.
    getView().getElement("slider1").setProperty("format",translateString("View.slider1.format","T1=0.0s")); 
    getView().getElement("slider3").setProperty("format",translateString("View.slider3.format","L=0.0")); 
    getView().getElement("sliderR").setProperty("format",translateString("View.sliderR.format","scale=0.0")); 
    getView().getElement("panel4"); 
    getView().getElement("checkBoxrev").setProperty("text",translateString("View.checkBoxrev.text","reverse")); 
    getView().getElement("checkBoxw1").setProperty("text",translateString("View.checkBoxw1.text","angular momentum")); 
    getView().getElement("checkBoxMg").setProperty("text",translateString("View.checkBoxMg.text","force and torque")); 
    getView().getElement("checkBoxBall").setProperty("text",translateString("View.checkBoxBall.text","show Disk")); 
    getView().getElement("panel5"); 
    getView().getElement("drawingPanel3D"); 
    getView().getElement("sphere"); 
    getView().getElement("cilinder"); 
    getView().getElement("arrowMg2"); 
    getView().getElement("trace"); 
    getView().getElement("particle"); 
    getView().getElement("drawingPanel3D2"); 
    getView().getElement("arroww1"); 
    getView().getElement("arrowMg"); 
    getView().getElement("arrowTau"); 
    getView().getElement("arrowZ"); 
    getView().getElement("trace2"); 
    getView().getElement("particle3"); 
    getView().getElement("cilinder2"); 
    getView().getElement("slider2"); 
  }
  
}

/*
 * Connects a 2D gas model to an EJS control window with sliders, buttons and a drawing panel that
 * shows a bar, a box and a set of particles. The constructor registers the simulation and the
 * model under the names used in the widget action strings, resets the model, builds the widgets
 * between two update() calls, and then adds one listener for each model variable. read(String)
 * copies one named variable from the controls into the model, and propagateValues pushes every
 * model variable, plus the play and pause state, back to the controls. Array variables are copied
 * element by element and clipped to the model array's length.
 */
package _users.murcia.fem.Demo.gas2D_e;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class Gas2D_eView extends EjsControl implements View {
  /**
   * The model is taken from the simulation with a cast, so a simulation whose model is not a
   * Gas2D_e fails here with a ClassCastException.
   */
  private Gas2D_eSimulation _simulation;
  private Gas2D_e _model;

  /**
   * These widget references stay null until createControl runs in the constructor; they are public
   * so other code can reach the Swing objects directly.
   */
  public Component frame;
  public JPanel panel;
  public JPanel panel2;
  public JSlider sliderV;
  public JSlider sliderMass;
  public JSlider sliderY;
  public JPanel panel3;
  public JButton pause;
  public JButton play;
  public JButton init;
  public JButton reset;
  public InteractivePanel drawingPanel;
  public InteractiveParticle bar;
  public InteractiveParticle particle;
  public ElementSet particleSet;

  public Gas2D_eView(Gas2D_eSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = (Gas2D_e) _simulation.getModel();
    // The action strings in createControl, such as "_model._onExit()", call methods through these
    // two target names, so the names must match exactly.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before the first update(), so the values first pushed to the controls
    // come from a freshly reset model.
    this._model.reset();
    initialize();
    // Simulation updates stay off while the controls are built and are switched back on once both
    // updates have run.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is absent, building the URL throws; the exception is ignored
      // and no user codebase is set.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exception) {}
    // update() runs once before the widgets exist and once after. Variables that widget properties
    // name, such as ymin and ymax for the slider and drawing bounds, therefore hold model values
    // in both cases.
    update();
    createControl();
    update();
    setUpdateSimulation(true);
    // These 26 variable names match the branches of read(String) and the values sent in
    // propagateValues; a new model variable needs an entry in all three places.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("xc", "apply(\"xc\")");
    addListener("yc", "apply(\"yc\")");
    addListener("dx", "apply(\"dx\")");
    addListener("dy", "apply(\"dy\")");
    addListener("n", "apply(\"n\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("size", "apply(\"size\")");
    addListener("xsize", "apply(\"xsize\")");
    addListener("ysize", "apply(\"ysize\")");
    addListener("yBar", "apply(\"yBar\")");
    addListener("pBar", "apply(\"pBar\")");
    addListener("mRatio", "apply(\"mRatio\")");
    addListener("v0", "apply(\"v0\")");
    addListener("vBar", "apply(\"vBar\")");
    addListener("g", "apply(\"g\")");
    addListener("dvy", "apply(\"dvy\")");
    addListener("barHeight", "apply(\"barHeight\")");
  }

  /**
   * Reading the whole model at once does nothing here; only the per-name read(String) copies
   * values into the model.
   */
  public void read() {}

  /**
   * Each branch compares the name and copies just that one value, so an unknown name leaves the
   * model unchanged. A name never matches more than one branch, so at most one copy is made.
   */
  public void read(String _name) {
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if ("xc".equals(_name)) {
      _model.xc = getDouble("xc");
    }
    if ("yc".equals(_name)) {
      _model.yc = getDouble("yc");
    }
    if ("dx".equals(_name)) {
      _model.dx = getDouble("dx");
    }
    if ("dy".equals(_name)) {
      _model.dy = getDouble("dy");
    }
    if ("n".equals(_name)) {
      // n is the only scalar read as an int; it sets how many elements particleSet draws.
      _model.n = getInt("n");
    }
    if ("x".equals(_name)) {
      // The model's array is filled in place and never resized. With a control array of 10 and a
      // model array of 8, only the first 8 values are copied; with a shorter control array, the
      // model's remaining elements keep their old values.
      double[] _array = (double[]) getValue("x").getObject();
      int _n = _array.length;
      if (_n > _model.x.length) {
        _n = _model.x.length;
      }
      for (int _i = 0; _i<_n; _i++) {
        _model.x[_i] = _array[_i];
      }
    }
    if ("y".equals(_name)) {
      // Same clipped in-place copy as for x, applied to y.
      double[] _array = (double[]) getValue("y").getObject();
      int _n = _array.length;
      if (_n > _model.y.length) {
        _n = _model.y.length;
      }
      for (int _i = 0; _i<_n; _i++) {
        _model.y[_i] = _array[_i];
      }
    }
    if ("vx".equals(_name)) {
      // Same clipped in-place copy, applied to the vx velocities.
      double[] _array = (double[]) getValue("vx").getObject();
      int _n = _array.length;
      if (_n > _model.vx.length) {
        _n = _model.vx.length;
      }
      for (int _i = 0; _i<_n; _i++) {
        _model.vx[_i] = _array[_i];
      }
    }
    if ("vy".equals(_name)) {
      // Same clipped in-place copy, applied to the vy velocities.
      double[] _array = (double[]) getValue("vy").getObject();
      int _n = _array.length;
      if (_n > _model.vy.length) {
        _n = _model.vy.length;
      }
      for (int _i = 0; _i<_n; _i++) {
        _model.vy[_i] = _array[_i];
      }
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if ("xsize".equals(_name)) {
      _model.xsize = getDouble("xsize");
    }
    if ("ysize".equals(_name)) {
      _model.ysize = getDouble("ysize");
    }
    if ("yBar".equals(_name)) {
      _model.yBar = getDouble("yBar");
    }
    if ("pBar".equals(_name)) {
      _model.pBar = getDouble("pBar");
    }
    if ("mRatio".equals(_name)) {
      _model.mRatio = getDouble("mRatio");
    }
    if ("v0".equals(_name)) {
      _model.v0 = getDouble("v0");
    }
    if ("vBar".equals(_name)) {
      _model.vBar = getDouble("vBar");
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if ("dvy".equals(_name)) {
      _model.dvy = getDouble("dvy");
    }
    if ("barHeight".equals(_name)) {
      _model.barHeight = getDouble("barHeight");
    }
  }

  public void propagateValues() {
  	  // The play and pause flags come from the simulation, not the model, and are sent before the
  	  // model values.
  	  setValue("_isPlaying", _simulation.isPlaying());
	  setValue("_isPaused", _simulation.isPaused());
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("xc",_model.xc);
    setValue("yc",_model.yc);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("n",_model.n);
    // The model's own arrays are handed to setValue, unlike read(String), which copies element by
    // element.
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("size",_model.size);
    setValue("xsize",_model.xsize);
    setValue("ysize",_model.ysize);
    setValue("yBar",_model.yBar);
    setValue("pBar",_model.pBar);
    setValue("mRatio",_model.mRatio);
    setValue("v0",_model.v0);
    setValue("vBar",_model.vBar);
    setValue("g",_model.g);
    setValue("dvy",_model.dvy);
    setValue("barHeight",_model.barHeight);
  }

  /**
   * Each widget names its parent by a name given to an earlier addNamed call. Here the frame comes
   * first, then panel, its sub-panels panel2 and panel3, and drawingPanel, each followed by its
   * children. Each "_ejs_SecondAction_" calls updateAfterModelAction() after the widget's own
   * action.
   */
  private void createControl() {
    // This frame is never shown and is not kept in any field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Closing this frame calls the model's _onExit(). The title and size come from
    // translateString, which falls back to the given defaults "Gas 2D" and "600,400".
    frame = (Component)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.frame.title", "Gas 2D"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.frame.size", "600,400"))
      .getObject();
    // This panel sits at the south edge of the frame, and its one-row grid holds panel2 and panel3
    // side by side.
    panel = (JPanel)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","frame")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    panel2 = (JPanel)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    // The slider is bound to v0 over the range 100 to 300, and each drag calls a model method.
    sliderV = (JSlider)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","v0")
      .setProperty("minimum","100.0")
      .setProperty("maximum","300.0")
      .setProperty("format",_simulation.translateString("View.sliderV.format", "V=0.0m/s"))
      .setProperty("dragaction","_model._method_for_sliderV_dragaction()")
      .getObject();
    // Despite the field name, this slider drives pBar over the range 1 to 10, and its format
    // labels the value as a pressure.
    sliderMass = (JSlider)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderMass")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("variable","pBar")
      .setProperty("minimum","1.")
      .setProperty("maximum","10.")
      .setProperty("format",_simulation.translateString("View.sliderMass.format", "Pressure=0"))
      .setProperty("dragaction","_model._method_for_sliderMass_dragaction()")
      .getObject();
    // The bounds are given as the variable names ymin and ymax rather than numbers. The slider is
    // disabled, so it shows yBar but the user cannot drag it.
    sliderY = (JSlider)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderY")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","yBar")
      .setProperty("minimum","ymin")
      .setProperty("maximum","ymax")
      .setProperty("format",_simulation.translateString("View.sliderY.format", "Volume=0.0"))
      .setProperty("enabled","false")
      .getObject();
    panel3 = (JPanel)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    // Each of the four buttons runs its own model method; none of them changes the view directly.
    pause = (JButton)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","pause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel3")
      .setProperty("text",_simulation.translateString("View.pause.text", "pause"))
      .setProperty("action","_model._method_for_pause_action()")
      .getObject();
    play = (JButton)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("text",_simulation.translateString("View.play.text", "play"))
      .setProperty("action","_model._method_for_play_action()")
      .getObject();
    init = (JButton)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("text",_simulation.translateString("View.init.text", "init"))
      .setProperty("action","_model._method_for_init_action()")
      .getObject();
    reset = (JButton)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("text",_simulation.translateString("View.reset.text", "reset"))
      .setProperty("action","_model._method_for_reset_action()")
      .getObject();
    // Autoscaling is off, so the axes stay at the model's xmin to xmax and ymin to ymax, and
    // "square" keeps one unit the same length on both axes.
    drawingPanel = (InteractivePanel)
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
    // The bar is a cyan rectangle anchored at its south-west corner at (xmin, yBar), dx wide and
    // barHeight tall, so yBar sets its lower edge.
    bar = (InteractiveParticle)
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","bar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xmin")
      .setProperty("y","yBar")
      .setProperty("sizex","dx")
      .setProperty("sizey","barHeight")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("secondaryColor","cyan")
      .setProperty("color","cyan")
      .getObject();
    // The box is drawn at (xc, yc) with size dx by dy, with no fill colour and a black secondary
    // colour.
    particle = (InteractiveParticle)
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xc")
      .setProperty("y","yc")
      .setProperty("sizex","dx")
      .setProperty("sizey","dy")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","black")
      .setProperty("color","none")
      .getObject();
    // The set draws n blue 5-by-5 elements, positioned by the x and y arrays.
    particleSet = (ElementSet)
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","5")
      .setProperty("sizey","5")
      .setProperty("color","blue")
      .getObject();
  }

}

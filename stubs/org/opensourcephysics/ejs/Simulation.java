// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and its view: the animation thread steps the model, updates it and refreshes the
 * view once a frame, then sleeps for the delay.
 */
public abstract class Simulation implements Runnable {
  private static String pathToLibrary = null;

  private AbstractModel model = null;
  private View view = null;
  private URL codebase = null;
  private Component parentComponent = null;
  private final Map<String, URL> descriptionPages = new LinkedHashMap<String, URL>();
  private int delay = 50;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private boolean exited = false;
  private volatile Thread thread = null;

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public static String getPathToLibrary() {
    return pathToLibrary;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public URL getCodebase() {
    return codebase;
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setParentComponent(Component component) {
    parentComponent = component;
  }

  public Component getParentComponent() {
    return parentComponent;
  }

  /** Nothing pops out of an applet in this replacement: the captured window stays embedded. */
  public void initEmersion() {
  }

  public void setFPS(int fps) {
    delay = 1000 / Math.max(1, fps);
  }

  public void setDelay(int delay) {
    this.delay = Math.max(0, delay);
  }

  public int getDelay() {
    return delay;
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = Math.max(1, steps);
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public boolean isPlaying() {
    return thread != null;
  }

  public boolean isPaused() {
    return thread == null;
  }

  /** Registers an HTML page that describes the simulation; a missing file is tolerated. */
  public void addDescriptionPage(String title, String file) {
    descriptionPages.put(title, ResourceLoader.getResource(file));
  }

  /** The names of the view's top-level windows, as each simulation lists them. */
  public ArrayList getWindowsList() {
    return new ArrayList();
  }

  /** Re-applies the translated texts of the view after a change of locale. */
  protected void setViewLocale() {
  }

  /** Returns the translation of key; this project ships no translations, so that is def. */
  public String translateString(String key, String def) {
    return def;
  }

  /** Understands "-locale tag" (then the view's texts are set again); other options are ignored. */
  public void processArguments(String[] args) {
    if (args == null) {
      return;
    }
    for (int i = 0; i + 1 < args.length; i++) {
      if ("-locale".equals(args[i])) {
        Locale.setDefault(Locale.forLanguageTag(args[i + 1]));
        setViewLocale();
      }
    }
  }

  public synchronized void play() {
    if (thread != null || exited) {
      return;
    }
    thread = new Thread(this, "Simulation");
    thread.start();
  }

  /** Stops the run after the current frame; safe from inside the model's step. */
  public synchronized void pause() {
    thread = null;
  }

  /** Advances one frame on the caller's thread, the run being paused first. */
  public void step() {
    stopThread();
    if (!exited) {
      frame();
    }
  }

  /** Model reset, initialize and update, the view cleared and refreshed; then autoplay. */
  public void reset() {
    stopThread();
    if (exited) {
      return;
    }
    model.reset();
    model.initialize();
    model.update();
    if (view != null) {
      view.reset();
      view.update();
    }
    if (autoplay) {
      play();
    }
  }

  /** Model initialize and update, then the view; the play state is kept. */
  public void initialize() {
    if (exited) {
      return;
    }
    model.initialize();
    update();
  }

  /** Model update, then the view. */
  public void update() {
    if (exited) {
      return;
    }
    model.update();
    if (view != null) {
      view.update();
    }
  }

  /** Refreshes the view after an action of the view changed the model, unless a run does it. */
  public void updateAfterModelAction() {
    if (isPaused()) {
      update();
    }
  }

  public void clearView() {
    if (view != null) {
      view.reset();
    }
  }

  /** Stops the run, frees the model and closes the windows getWindowsList names; once only. */
  public void onExit() {
    if (exited) {
      return;
    }
    stopThread();
    exited = true;
    model._freeMemory();
    for (Object window : getWindowsList()) {
      ControlElement element = view == null ? null : view.getElement(window.toString());
      if (element != null) {
        element.dispose();
      }
    }
  }

  public void run() {
    Thread me = Thread.currentThread();
    while (thread == me && !exited) {
      frame();
      if (thread != me) {
        break;
      }
      try {
        Thread.sleep(delay);
      } catch (InterruptedException exc) {
        break;
      }
    }
    synchronized (this) {
      if (thread == me) {
        thread = null;
      }
    }
    // The buttons follow the play state, so the view shows the pause.
    if (!exited && view != null) {
      view.update();
    }
  }

  private void frame() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
      model.update();
    }
    if (view != null) {
      view.update();
    }
  }

  /** Stops the animation thread and waits for it, unless called from that thread. */
  private void stopThread() {
    Thread running;
    synchronized (this) {
      running = thread;
      thread = null;
    }
    if (running != null && running != Thread.currentThread()) {
      try {
        running.join(2000);
      } catch (InterruptedException exc) {
        Thread.currentThread().interrupt();
      }
    }
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalApp;

/**
 * The base of every simulation model. The model keeps its own typed links to its simulation and
 * view; the actions below reach the simulation through {@link #getSimulation()}.
 */
public abstract class AbstractModel {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  protected ExternalApp _external = ExternalApp.NONE;

  public AbstractModel() {
  }

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public abstract void _resetSolvers();

  public abstract String _externalInitCommand(String _command);

  public abstract void _externalSetValues(boolean _resetCommands, ExternalApp _external);

  public abstract void _externalGetValues(boolean _readCommands, ExternalApp _external);

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public void _step() {
    getSimulation().step();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  public void _onExit() {
    if (getSimulation() != null) {
      getSimulation().onExit();
    }
  }

  protected void _clearView() {
    if (getSimulation() != null) {
      getSimulation().clearView();
    }
  }

  protected void _setDelay(int _delay) {
    getSimulation().setDelay(_delay);
  }

  protected void _println(String _text) {
    System.out.println(_text);
  }
}

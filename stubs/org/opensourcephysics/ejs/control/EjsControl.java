// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of named control elements and a table of named variables that their properties are bound
 * to. Element names and variable names are kept apart. update() has the subclass push the model's
 * values into the table (propagateValues) and then refreshes every element; a value a user changes
 * in an element goes back into the table and, through the listeners, into the model.
 */
public class EjsControl {
  private final Object defaultTarget;
  private final String replaceName;
  private final Frame ownerFrame;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /**
   * @param simulation the default target of method calls written without a prefix
   * @param replaceName the name of a window that its host captures, or null
   * @param ownerFrame the host's frame, or null
   */
  public EjsControl(Object simulation, String replaceName, Frame ownerFrame) {
    this.defaultTarget = simulation;
    this.replaceName = replaceName;
    this.ownerFrame = ownerFrame;
  }

  public String getReplaceName() {
    return replaceName;
  }

  public Frame getOwnerFrame() {
    return ownerFrame;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** Creates an element of the given class, registers it under name and returns it. */
  public ControlElement addNamed(String className, String name) {
    ControlElement element;
    try {
      element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No control element " + className, exc);
    }
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public List<ControlElement> getElements() {
    return new ArrayList<ControlElement>(elements.values());
  }

  /** Runs methodCall each time a user changes the variable. */
  public void addListener(String variable, String methodCall) {
    List<String> list = listeners.get(variable);
    if (list == null) {
      listeners.put(variable, list = new ArrayList<String>());
    }
    list.add(methodCall);
  }

  /** While false, the values users change stay in the view and no listener runs. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public URL getUserCodebase() {
    return userCodebase;
  }

  // --- The variable table

  public void setValue(String name, boolean value) {
    setValue(name, (Object) Boolean.valueOf(value));
  }

  public void setValue(String name, int value) {
    setValue(name, (Object) Integer.valueOf(value));
  }

  public void setValue(String name, double value) {
    setValue(name, (Object) Double.valueOf(value));
  }

  public void setValue(String name, String value) {
    setValue(name, (Object) value);
  }

  public void setValue(String name, double[] value) {
    setValue(name, (Object) value);
  }

  public void setValue(String name, int[] value) {
    setValue(name, (Object) value);
  }

  public void setValue(String name, boolean[] value) {
    setValue(name, (Object) value);
  }

  public void setValue(String name, Object[] value) {
    setValue(name, (Object) value);
  }

  public void setValue(String name, double[][][] value) {
    setValue(name, (Object) value);
  }

  public synchronized void setValue(String name, Object value) {
    Value entry = variables.get(name);
    if (entry == null) {
      variables.put(name, new Value(value));
    } else {
      entry.setObject(value);
    }
  }

  /** The variable's value, or null for a name never bound or set. */
  public synchronized Value getValue(String name) {
    return variables.get(name);
  }

  /** Declares a variable with no value yet, so an element can bind to it before it is set. */
  synchronized Value declare(String name) {
    Value entry = variables.get(name);
    if (entry == null) {
      variables.put(name, entry = new Value(null));
    }
    return entry;
  }

  public double getDouble(String name) {
    return ControlElement.toDouble(objectOf(name));
  }

  public int getInt(String name) {
    return ControlElement.toInt(objectOf(name));
  }

  public boolean getBoolean(String name) {
    return ControlElement.toBoolean(objectOf(name));
  }

  public String getString(String name) {
    Object object = objectOf(name);
    return object == null ? null : object.toString();
  }

  private Object objectOf(String name) {
    Value entry = getValue(name);
    return entry == null ? null : entry.getObject();
  }

  // --- The view protocol; the views override read and propagateValues

  public void read() {
  }

  public void read(String variable) {
  }

  /** Pushes the model's values into the variable table. */
  public void propagateValues() {
  }

  /** Called through the listeners: copies the variable a user changed into the model. */
  public void apply(String variable) {
    read(variable);
  }

  public void initialize() {
  }

  /** Fills the table from the model, then refreshes every element from its bound values. */
  public synchronized void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.update();
    }
  }

  /** Clears every element's collected data (traces). */
  public void resetTraces() {
    for (ControlElement element : getElements()) {
      element.reset();
    }
  }

  public void reset() {
    resetTraces();
  }

  /**
   * A user changed variable through source: the table takes the value, the other elements bound
   * to it follow it, and its listeners run, all before an update can put the model's old value
   * back in the table.
   */
  public synchronized void variableChanged(ControlElement source, String variable, Object value) {
    setValue(variable, value);
    for (ControlElement element : getElements()) {
      if (element != source) {
        element.variableChanged(variable, value);
      }
    }
    if (updateSimulation && listeners.containsKey(variable)) {
      for (String call : new ArrayList<String>(listeners.get(variable))) {
        invoke(call);
      }
    }
  }

  /**
   * Runs a method call written as "_model.name()", "name()" or "name(\"literal\")". A call with no
   * prefix goes to the default target, else to this control. Returns what the method returns.
   */
  public Object invoke(String call) {
    String text = call.trim();
    int open = text.indexOf('(');
    if (open < 0 || !text.endsWith(")")) {
      throw new IllegalArgumentException("Not a method call: " + call);
    }
    String argument = text.substring(open + 1, text.length() - 1).trim();
    if (argument.length() >= 2 && argument.startsWith("\"") && argument.endsWith("\"")) {
      argument = argument.substring(1, argument.length() - 1);
    } else if (argument.length() == 0) {
      argument = null;
    }
    String name = text.substring(0, open).trim();
    int dot = name.lastIndexOf('.');
    List<Object> candidates = new ArrayList<Object>();
    if (dot >= 0) {
      candidates.add(targets.get(name.substring(0, dot)));
      name = name.substring(dot + 1);
    } else {
      candidates.add(defaultTarget);
      candidates.add(this);
    }
    for (Object target : candidates) {
      if (target == null) {
        continue;
      }
      try {
        Method method = argument == null ? target.getClass().getMethod(name)
            : target.getClass().getMethod(name, String.class);
        return argument == null ? method.invoke(target) : method.invoke(target, argument);
      } catch (NoSuchMethodException exc) {
        // try the next target
      } catch (IllegalAccessException exc) {
        throw new IllegalStateException(call, exc);
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        throw new IllegalStateException(call, cause);
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One named element of a view. A property's value is a constant, the name of a variable of the
 * control it is bound to (created when unknown), "%variable%", or "%_model.method()%", a value
 * read again at each update. Action properties hold method calls run when a user acts.
 */
public abstract class ControlElement {
  /** Properties whose value is always taken as it is written, never as a variable name. */
  private static final Set<String> LITERALS = new HashSet<String>(Arrays.asList("text", "title",
      "titleX", "titleY", "format", "ticksFormat", "image", "options", "mnemonic", "font", "size",
      "location", "parent", "position", "layout", "style", "elementposition", "direction",
      "decoration", "orientation", "colormode", "resolution", "printTarget", "tooltip"));
  private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList("action",
      "dragaction", "pressaction", "onExit", "_ejs_SecondAction_"));
  private static final Map<String, Color> COLORS = new HashMap<String, Color>();

  static {
    for (Field field : Color.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == Color.class) {
        try {
          COLORS.put(field.getName(), (Color) field.get(null));
        } catch (IllegalAccessException exc) {
          // every public field can be read
        }
      }
    }
  }

  protected EjsControl control = null;
  private String name = null;
  private ControlElement parent = null;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public EjsControl getControl() {
    return control;
  }

  public ControlElement getParent() {
    return parent;
  }

  /** The visual object of this element (a component, a drawable). */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (value == null) {
      return this;
    }
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    bindings.remove(property);
    expressions.remove(property);
    if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      if (inner.endsWith(")")) {
        expressions.put(property, inner);
        setValue(property, control.invoke(inner));
      } else {
        bind(property, inner);
      }
      return this;
    }
    Object constant = parseConstant(property, value);
    if (constant != null) {
      setValue(property, constant);
    } else {
      bind(property, value);
    }
    return this;
  }

  private void bind(String property, String variable) {
    bindings.put(property, variable);
    Object value = control.declare(variable).getObject();
    if (value != null) {
      setValue(property, value);
    } else {
      variableUnset(property, variable);
    }
  }

  /** Called when property is bound to a variable that has no value yet. */
  protected void variableUnset(String property, String variable) {
  }

  /** The constant a written value stands for in this property, or null for a variable name. */
  protected Object parseConstant(String property, String value) {
    if (LITERALS.contains(property)) {
      return value;
    }
    if ("true".equals(value) || "false".equals(value)) {
      return Boolean.valueOf(value);
    }
    try {
      return Integer.valueOf(value);
    } catch (NumberFormatException exc) {
      // not an integer
    }
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException exc) {
      // not a number
    }
    if (value.indexOf(',') >= 0 || COLORS.containsKey(value) || "none".equals(value)
        || "null".equals(value)) {
      return value;
    }
    return null;
  }

  /** Applies a value to a property; the base handles parent. */
  public void setValue(String property, Object value) {
    if ("parent".equals(property)) {
      if (parent != null) {
        parent.removeChild(this);
      }
      parent = control.getElement(value.toString());
      if (parent != null) {
        parent.addChild(this);
      }
    }
  }

  /** Adds a child whose parent property names this element. */
  public void addChild(ControlElement child) {
  }

  public void removeChild(ControlElement child) {
  }

  /** The variable a property is bound to, or null. */
  public String getBinding(String property) {
    return bindings.get(property);
  }

  /** Gives the bound properties their variables' values and the expressions theirs. */
  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Value value = control.getValue(binding.getValue());
      if (value != null && value.getObject() != null) {
        setValue(binding.getKey(), value.getObject());
      }
    }
    for (Map.Entry<String, String> expression : expressions.entrySet()) {
      setValue(expression.getKey(), control.invoke(expression.getValue()));
    }
    updated();
  }

  /** Called at the end of each update, when every property has its value. */
  protected void updated() {
  }

  /** Another element changed variable: the properties bound to it follow. */
  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) {
        setValue(binding.getKey(), value);
      }
    }
  }

  /** Clears collected data. */
  public void reset() {
  }

  /** Releases windows. */
  public void dispose() {
  }

  /** A user changed the property's value: the variable bound to it, if any, takes it. */
  protected void writeVariable(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) {
      control.variableChanged(this, variable, value);
    }
  }

  /** A user acted: runs the action in property, if any, then the second action. */
  protected void userAction(String property) {
    String action = actions.get(property);
    if (action != null) {
      control.invoke(action);
    }
    String second = actions.get("_ejs_SecondAction_");
    if (second != null) {
      control.invoke(second);
    }
  }

  // --- Conversions shared by the elements

  public static double toDouble(Object value) {
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue() ? 1 : 0;
    }
    if (value == null) {
      return 0;
    }
    try {
      return Double.parseDouble(value.toString().trim());
    } catch (NumberFormatException exc) {
      return 0;
    }
  }

  public static int toInt(Object value) {
    return (int) Math.round(toDouble(value));
  }

  public static boolean toBoolean(Object value) {
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue();
    }
    if (value instanceof Number) {
      return ((Number) value).doubleValue() != 0;
    }
    return value != null && "true".equals(value.toString().trim());
  }

  /** A colour from a Color, a name such as "red", "r,g,b" or "r,g,b,a"; null means no colour. */
  public static Color toColor(Object value) {
    if (value instanceof Color) {
      return (Color) value;
    }
    if (value == null) {
      return null;
    }
    String text = unquote(value.toString());
    if (COLORS.containsKey(text)) {
      return COLORS.get(text);
    }
    String[] parts = text.split(",");
    if (parts.length < 3) {
      return null;
    }
    int[] rgba = {0, 0, 0, 255};
    for (int i = 0; i < parts.length && i < 4; i++) {
      rgba[i] = Math.max(0, Math.min(255, toInt(parts[i])));
    }
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  /** Two numbers "a,b", possibly wrapped in double quotes; null when not of that form. */
  public static int[] toPair(Object value) {
    String[] parts = unquote(String.valueOf(value)).split(",");
    if (parts.length != 2) {
      return null;
    }
    return new int[] {toInt(parts[0]), toInt(parts[1])};
  }

  /** The text without surrounding double quotes. */
  public static String unquote(String text) {
    String trimmed = text.trim();
    if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
      return trimmed.substring(1, trimmed.length() - 1);
    }
    return trimmed;
  }
}

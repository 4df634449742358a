// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.display;

/**
 * Holds the display setting that applets change: in applet mode, closing a frame never ends the
 * Java virtual machine.
 */
public class OSPFrame {
  public static boolean appletMode = false;
}

// A stand-in for a web browser, not part of the library: it runs one applet in a window.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Does a browser's part for an applet: gives it a stub with a code base (the working folder),
 * puts it in a window, calls init() then start(), and stop() then destroy() when the window
 * closes. Usage: java -cp target/classes browser.AppletHost the.applet.ClassName [width height]
 */
public class AppletHost implements AppletStub {
  private final Applet applet;
  private final JFrame window;

  public AppletHost(Applet applet, int width, int height) {
    this.applet = applet;
    window = new JFrame(applet.getClass().getSimpleName());
    window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    window.getContentPane().add(applet, BorderLayout.CENTER);
    window.setSize(width, height);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.setStub(this);
  }

  /** Shows the window and starts the applet. */
  public void open() {
    window.setVisible(true);
    applet.init();
    applet.start();
    window.validate();
  }

  public JFrame getWindow() {
    return window;
  }

  public boolean isActive() {
    return window.isVisible();
  }

  public URL getDocumentBase() {
    return getCodeBase();
  }

  public URL getCodeBase() {
    try {
      return new File(".").getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException exc) {
      return null;
    }
  }

  /**
   * Every parameter reads as null here, unlike a browser, which gives the value of the page's
   * param tag.
   */
  public String getParameter(String name) {
    return null;
  }

  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {
    window.setSize(width, height);
  }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    int width = args.length > 2 ? Integer.parseInt(args[1]) : 640;
    int height = args.length > 2 ? Integer.parseInt(args[2]) : 480;
    new AppletHost(applet, width, height).open();
  }
}

// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An image element: the common properties and image, a resource name looked up on the class path
 * and disk, then under the control's user codebase. A name found nowhere leaves no image.
 */
public class ControlImage extends ControlInteractiveElement {

  public ControlImage() {
    super(new InteractiveImage());
  }

  public void setValue(String property, Object value) {
    if ("image".equals(property)) {
      ((InteractiveImage) element).image = load(value.toString());
    } else {
      super.setValue(property, value);
    }
  }

  private Image load(String name) {
    try {
      URL url = ResourceLoader.getResource(name);
      if (url == null && control.getUserCodebase() != null) {
        url = new URL(control.getUserCodebase(), name);
      }
      return url == null ? null : ImageIO.read(url);
    } catch (IOException exc) {
      return null;
    }
  }
}

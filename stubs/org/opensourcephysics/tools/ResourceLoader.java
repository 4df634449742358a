// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources (images, pages) on the class path or on disk, trying each registered search
 * path as a prefix.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** Adds a prefix to try when looking for a resource; a path already known is ignored. */
  public static synchronized void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) {
      searchPaths.add(path);
    }
  }

  /** Returns the URL of the named resource, or null when it is found nowhere. */
  public static synchronized URL getResource(String name) {
    // This stub returns a plain URL, where the library's ResourceLoader.getResource returns a
    // Resource object.
    if (name == null) {
      return null;
    }
    List<String> names = new ArrayList<String>();
    names.add(name);
    for (String path : searchPaths) {
      names.add(path + "/" + name);
    }
    for (String candidate : names) {
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate);
      if (url == null) {
        File file = new File(candidate);
        try {
          url = file.isFile() ? file.toURI().toURL() : null;
        } catch (MalformedURLException exc) {
          url = null;
        }
      }
      if (url != null) {
        return url;
      }
    }
    return null;
  }
}

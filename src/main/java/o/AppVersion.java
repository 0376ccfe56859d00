/*
 * Holds one fixed map of version parts: major 0, minor 72, patch 5, and a null prerelease.
 */
package o;

import com.facebook.react.common.MapBuilder;
import java.util.Map;

public class AppVersion {
  public static final Map<String, Object> VERSION = MapBuilder.<String, Object>of("major", Integer.valueOf(0), "minor", Integer.valueOf(72), "patch", Integer.valueOf(5), "prerelease", null);
}

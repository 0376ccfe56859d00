package o;

import java.util.Map;

public class AppVersion {
  /**
   * Version 0.72.5 with no prerelease tag.
   */
  public static final Map<String, Object> VERSION = MapUtils.mapOf(new Object[] { "major", Integer.valueOf(0), "minor", Integer.valueOf(72), "patch", Integer.valueOf(5), "prerelease", null });
}

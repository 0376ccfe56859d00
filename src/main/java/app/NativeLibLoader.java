package app;

/**
 * Loads a native library either from a file path or by library name.
 *
 */
final class NativeLibLoader {

  /**
   * load native library for given path
   * @param path file path when absolute is set, otherwise the library name
   * @param absolute whether path is a file path
   */
  public static void loadLibrary(String path, boolean absolute) {
    // System.load needs an absolute file path. loadLibrary maps a bare name such as foo to
    // libfoo.so on Linux.
    if (absolute) {
      System.load(path);
    }
    else {
      System.loadLibrary(path);
    }
  }

  private NativeLibLoader() {
  }
}

package common;

/**
 * The app's helpers under the name that the files of common/ and the widgets use: the same class
 * as o.AppUtils, which holds them all.
 */
public class AppUtils extends o.AppUtils {
}

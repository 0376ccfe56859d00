/*
 * Declares a single query that reports whether the running build is a debug build.
 */
package common;

public interface BuildInfoProvider {
    boolean isDebugBuild();
}

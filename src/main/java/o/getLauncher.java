package o;

/**
 * One of the two shared instances of {@code o/dispatchOnContextAvailable} ({@code getLauncherInstance}).
 */
public final class getLauncher implements withContextAvailable$$forInline {
}

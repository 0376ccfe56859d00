package o;

/**
 * One of the two shared instances of {@code o/dispatchOnContextAvailable} ({@code launchInstance}).
 */
public final class launch implements withContextAvailable$$forInline {
}

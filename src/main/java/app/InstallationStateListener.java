package app;

/**
 * Told of each new installation state, or of an error; true means it is done listening.
 */
public interface InstallationStateListener {
    boolean onStateReached(InstallationEntry entry);

    boolean onException(Exception exception);
}

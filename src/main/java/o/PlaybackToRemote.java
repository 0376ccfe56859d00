package o;

/**
 * An entry of the list that RegistrationCallback.onRegistered walks; no member of it is called.
 */
public class PlaybackToRemote {
}

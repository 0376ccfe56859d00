package common;

/**
 * A gate keeper of an app, cached by GateKeeperCache under its key.
 */
public interface GateKeeper {
    String getKey();
}

package o;

/**
 * How a player's name is shown: the short form when there is one.
 */
public final class PlayerNames {
    private PlayerNames() {
    }

    public static String displayName(String name, String initialName) {
        return initialName != null && !initialName.isEmpty() ? initialName : (name == null ? "" : name);
    }
}

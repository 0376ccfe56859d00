package o;

import kotlin.text.StringsKt;

/**
 * The text checks of the performance trackers.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The game's name; "" without a game. */
    public static String sportName(com.app.dream11.model.GameConfig game) {
        return game == null || game.getGameName() == null ? "" : game.getGameName();
    }
}

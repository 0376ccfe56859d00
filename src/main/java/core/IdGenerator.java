package core;

import java.util.UUID;

/**
 * The ids of the Plotline flow views' action events (PlotlineWebView's clicks): a new random id
 * each call.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}

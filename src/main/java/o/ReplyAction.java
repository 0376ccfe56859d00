package o;

import android.content.Context;

/**
 * A notification's reply action, made by {@code o/ReplyActionProvider} with the application's
 * context and the action button factory.
 */
public final class ReplyAction {
    private final Context context;
    private final ActionButtonFactory factory;

    public ReplyAction(Context context, ActionButtonFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}

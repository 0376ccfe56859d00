/*
 * Immutable holder of a tooltip's id, title and handler. A null handler throws at construction
 * through the Kotlin parameter check, while the title may be null. The handler receives onAction
 * with an int, and onDismiss.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipData {
    private final Handler handler;
    private final int id;
    private final String title;

    public TooltipData(int id, String title, Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.id = id;
        this.title = title;
        this.handler = handler;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getId() {
        return this.id;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public interface Handler {
        void onAction(int i);

        void onDismiss();
    }
}

/*
 * Supplies a notification style's views and intents to getShadowBackground. InstrumentAction
 * builds its view with CardViewApi17Impl from the context and renderer alone. values builds its
 * view with setShadowPadding and the extras bundle kept from construction. Only the Instrument
 * hook yields a PendingIntent; the other returns null.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class RendererExtrasStyle extends getShadowBackground {
    private TemplateRenderer templateRenderer;
    /**
     * Stored for values only; the intent hooks use their own bundle argument.
     */
    private Bundle extras;

    public RendererExtrasStyle(TemplateRenderer templateRenderer, Bundle bundle) {
        super(templateRenderer);
        Intrinsics.checkNotNullParameter((Object)templateRenderer, "renderer");
        Intrinsics.checkNotNullParameter((Object)bundle, "extras");
        this.templateRenderer = templateRenderer;
        extras = bundle;
    }

    @Override
    protected RemoteViews InstrumentAction(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)templateRenderer, "renderer");
        return new CardViewApi17Impl(context, templateRenderer, 0, 4).valueOf();
    }

    @Override
    protected RemoteViews values(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)templateRenderer, "renderer");
        return new setShadowPadding(context, templateRenderer, extras).valueOf();
    }

    @Override
    protected PendingIntent Instrument(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)bundle, "extras");
        // Uses the stored renderer rather than a parameter, with the flag false and the code 7.
        return TemplatePendingIntents.valueOf(context, i, bundle, false, 7, templateRenderer);
    }

    @Override
    protected PendingIntent InstrumentAction(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)bundle, "extras");
        // Always null, so this style offers no PendingIntent through this hook.
        return null;
    }
}

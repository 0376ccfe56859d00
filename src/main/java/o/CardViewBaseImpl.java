/*
 * Supplies a notification style's two RemoteViews and two PendingIntents to the
 * getShadowBackground base by overriding its hooks. The view from InstrumentAction comes from
 * initStatic. The view from values is chosen by the renderer's ICustomTabsCallback text and also
 * gets the extras bundle kept from construction. Both PendingIntents come from
 * TemplatePendingIntents.valueOf, using the renderer this object holds.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewBaseImpl extends getShadowBackground {
    private TemplateRenderer renderer;
    /**
     * Kept so values can pass it to the view builders; the PendingIntent hooks use their own
     * bundle argument instead.
     */
    private Bundle extras;

    public CardViewBaseImpl(TemplateRenderer templateRenderer, Bundle bundle) {
        super(templateRenderer);
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        this.renderer = templateRenderer;
        extras = bundle;
    }

    @Override
    protected RemoteViews InstrumentAction(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter((Object) templateRenderer, "renderer");
        return new initStatic(context, templateRenderer).valueOf();
    }

    @Override
    protected RemoteViews values(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter((Object) templateRenderer, "renderer");
        // A null or empty string falls through to setMinWidthHeightInternal; only a non-empty one
        // selects setUseCompatPadding.
        if (templateRenderer.ICustomTabsCallback() != null) {
            String value = templateRenderer.ICustomTabsCallback();
            Intrinsics.checkNotNull((Object) value);
            if (value.length() != 0) {
                return new setUseCompatPadding(context, templateRenderer, extras, 0, 8).valueOf();
            }
        }
        return new setMinWidthHeightInternal(context, templateRenderer, extras).valueOf();
    }

    @Override
    protected PendingIntent Instrument(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // Differs from the other intent hook only in the boolean true and the code 20; both use
        // the stored renderer, not a parameter.
        return TemplatePendingIntents.valueOf(context, i, bundle, true, 20, renderer);
    }

    @Override
    protected PendingIntent InstrumentAction(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        return TemplatePendingIntents.valueOf(context, i, bundle, false, 28, renderer);
    }

}

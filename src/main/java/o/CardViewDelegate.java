/*
 * Supplies a notification style's RemoteViews and PendingIntents to getShadowBackground. The
 * InstrumentAction view depends on the renderer's onRelationshipValidationResult string: exactly
 * "text_only" builds drawRoundRect, and anything else, null included, builds getMaxElevation. The
 * values view always comes from getMinHeight. Only the Instrument hook returns a PendingIntent.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewDelegate extends getShadowBackground {
    private TemplateRenderer renderer;

    public CardViewDelegate(TemplateRenderer templateRenderer) {
        super(templateRenderer);
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        renderer = templateRenderer;
    }

    @Override
    protected RemoteViews InstrumentAction(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter((Object) templateRenderer, "renderer");
        boolean textOnly = false;
        // The null check keeps a missing value on the getMaxElevation path. Matching is exact and
        // case-sensitive, so "Text_Only" does not count.
        if ((templateRenderer.onRelationshipValidationResult() != null) && Intrinsics.areEqual((Object) templateRenderer.onRelationshipValidationResult(), (Object) "text_only")) {
            textOnly = true;
        }
        return textOnly ? 
            new drawRoundRect(context, templateRenderer).valueOf() : new getMaxElevation(context, templateRenderer).valueOf();
    }

    @Override
    protected RemoteViews values(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter((Object) templateRenderer, "renderer");
        return new getMinHeight(context, templateRenderer).valueOf();
    }

    @Override
    protected PendingIntent Instrument(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // Built with the stored renderer, the flag true and the code 29.
        return TemplatePendingIntents.valueOf(context, i, bundle, true, 29, renderer);
    }

    @Override
    protected PendingIntent InstrumentAction(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // Always null, so callers of this hook get no PendingIntent from this style.
        return null;
    }

}

/*
 * Validates a template by picking the title and message checks from the key map and returning them
 * as a list in that order.
 */
package o;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewImpl extends TemplateContentValidator {
    public CardViewImpl(Map<String, ? extends TemplateContentCheck<? extends Object>> map) {
        super(map);
        Intrinsics.checkNotNullParameter((Object) map, "keys");
    }
    
    @Override
    public List<TemplateContentCheck<? extends Object>> Instrument() {
        TemplateContentCheck[] colors = new TemplateContentCheck[2];
        // A map lacking PT_TITLE or PT_MSG makes checkNotNull throw here rather than return a
        // shorter list.
        Object title = keys().get("PT_TITLE");
        Intrinsics.checkNotNull(title);
        colors[0] = (TemplateContentCheck) title;
        Object message = keys().get("PT_MSG");
        Intrinsics.checkNotNull(message);
        colors[1] = (TemplateContentCheck) message;
        return CollectionFunctions.$values(colors);
    }

}

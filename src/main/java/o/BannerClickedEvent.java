/*
 * Builds the PromotionBannerClicked analytics event in the UNKNOWN category from any number of
 * fields; each field subclass fixes one property key, so passing new BannerIdField("b1") and new
 * PositionField(2) adds bannerId=b1 and position=2.
 */
package o;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** The analytics event of a tapped promotion banner, built from its fields. */
public final class BannerClickedEvent extends NewEvents {
    public BannerClickedEvent(EventField... fields) {
        super("PromotionBannerClicked", EventCategory.UNKNOWN);
        // Fields are added in argument order; an empty argument list adds no properties.
        for (EventField field : fields) {
            addProperty(field.key, field.value);
        }
    }
}

/** One property of an event. */
class EventField {
    /**
     * Key and value are kept exactly as given; nothing here checks them for null.
     */
    final String key;
    final Object value;

    EventField(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

class PromotionIdField extends EventField {
    PromotionIdField(String value) {
        super("promotionId", value);
    }
}

class BannerIdField extends EventField {
    BannerIdField(String value) {
        super("bannerId", value);
    }
}

class ArtworkUrlField extends EventField {
    ArtworkUrlField(String value) {
        super("artworkUrl", value);
    }
}

class RedirectUrlField extends EventField {
    RedirectUrlField(String value) {
        super("redirectUrl", value);
    }
}

class PositionField extends EventField {
    PositionField(int value) {
        // The int is boxed to an Integer because every field holds its value as Object.
        super("position", value);
    }
}

class SourceField extends EventField {
    SourceField(String value) {
        super("source", value);
    }
}

class ExtraField extends EventField {
    ExtraField(String value) {
        super("extra", value);
    }
}

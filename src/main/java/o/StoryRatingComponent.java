/*
 * Value type for a rating story component, holding an ID, an emoji code, a numeric rating and an
 * optional custom payload. equals, hashCode and toString cover all four fields. The type passed to
 * the superclass is always Rating.
 */
package o;

import com.fentavio.storyly.StoryComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class StoryRatingComponent extends StoryComponentWithId {
    private final String id;
    private final String emojiCode;
    private final int rating;
    private final String customPayload;

    public StoryRatingComponent(String id, String emojiCode, int rating, String customPayload) {
        super(id, StoryComponentType.Rating);
        // Only id and emojiCode are checked for null, and the check runs after super has taken id;
        // customPayload may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(emojiCode, "emojiCode");
        this.id = id;
        this.emojiCode = emojiCode;
        this.rating = rating;
        this.customPayload = customPayload;
    }

    @Override
    public String $values() {
        return this.id;
    }

    public final String getEmojiCode() {
        return this.emojiCode;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final int getRating() {
        return this.rating;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryRatingComponent)) {
            return false;
        }
        StoryRatingComponent storyRatingComponent = (StoryRatingComponent) obj;
        // Fields are compared in declaration order with null-aware equality, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual((Object) $values(), (Object) storyRatingComponent.$values())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.emojiCode, (Object) storyRatingComponent.emojiCode)) {
            return false;
        }
        if (this.rating != storyRatingComponent.rating) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customPayload, (Object) storyRatingComponent.customPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = $values().hashCode();
        int hashCode2 = this.emojiCode.hashCode();
        int i = this.rating;
        String str = this.customPayload;
        // With field hashes h1 and h2, rating r and payload hash p, the result is ((h1 * 31 + h2)
        // * 31 + r) * 31 + p, where p is 0 for a null payload.
        return ((((hashCode * 31) + hashCode2) * 31) + i) * 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "StoryRatingComponent(id=" + $values() + ", emojiCode=" + this.emojiCode + ", rating=" + this.rating + ", customPayload=" + this.customPayload + ')';
    }
}

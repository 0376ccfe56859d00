/*
 * Value holder pairing a name with a list of Artwork query results. Equality, hashing and toString
 * all cover both fields and accept nulls.
 */
package app;

import com.alralin.graphql.api.GetSavedCardsListQuery.Artwork;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCard {

    private String name;

    private List<Artwork> artwork;

    public final List<Artwork> getArtwork() {
        return this.artwork;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCard)) {
            return false;
        }
        SavedCard savedCard = (SavedCard) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the artwork
        // lists compare element by element in order.
        if (!Intrinsics.areEqual((Object) this.name, (Object) savedCard.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.artwork, savedCard.artwork);
    }

    public int hashCode() {
        // Mixes name then artwork with multiplier 31. A null field counts as 0, matching equals.
        return ((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.artwork == null ? 0 : this.artwork.hashCode());
    }

    public String toString() {
        String str = this.name;
        List<Artwork> list = this.artwork;
        // Null fields print as the word null.
        return "SavedCardType(name=" + str + ", artwork=" + list + ")";
    }
}

/*
 * Key that identifies a story by group id and story id, both required non-null. Equality and
 * hashing use both strings, so two indexes with the same story id in different groups are
 * distinct.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class StoryIndex {
    public final String groupId;
    public final String storyId;

    public StoryIndex(String groupId, String storyId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        this.groupId = groupId;
        this.storyId = storyId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryIndex)) {
            return false;
        }
        StoryIndex storyIndex = (StoryIndex) obj;
        if (!Intrinsics.areEqual((Object) this.groupId, (Object) storyIndex.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.storyId, (Object) storyIndex.storyId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, groupId "a" (hash 97) and storyId "b" (hash 98) give 97*31+98 = 3105.
        return (this.groupId.hashCode() * 31) + this.storyId.hashCode();
    }

    public String toString() {
        return "StoryIndex(groupId=" + this.groupId + ", storyId=" + this.storyId + ')';
    }
}

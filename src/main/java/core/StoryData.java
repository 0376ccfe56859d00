/*
 * Immutable value that describes one story: a unique id, a title, an optional name, an index, a
 * seen flag, a time value and its media. Intrinsics rejects a null uniqueId, title or media at
 * construction, while name may be null. The title is kept in mediaUrl and the media in linkSpec,
 * and getTitle and getMedia read those fields. equals, hashCode and toString cover all seven
 * fields in the same order.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class StoryData {
    private final long currentTime;
    private final int index;
    private final boolean isSeen;
    private final StoryMedia linkSpec;
    private final String mediaUrl;
    private final String name;
    private final String uniqueId;

    public StoryData(String uniqueId, String title, String name, int index, boolean isSeen, long currentTime, StoryMedia media) {
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(media, "media");
        this.uniqueId = uniqueId;
        // The title argument is stored in mediaUrl, which is what getTitle returns.
        this.mediaUrl = title;
        this.name = name;
        this.index = index;
        this.isSeen = isSeen;
        this.currentTime = currentTime;
        // Media is stored in linkSpec and returned by getMedia.
        this.linkSpec = media;
    }

    public final long getCurrentTime() {
        return this.currentTime;
    }

    public final boolean isSeen() {
        return this.isSeen;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.mediaUrl;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final StoryMedia getMedia() {
        return this.linkSpec;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryData)) {
            return false;
        }
        StoryData story = (StoryData) other;
        // Stops at the first differing field, in the same order that hashCode folds them.
        if (!Intrinsics.areEqual((Object) this.uniqueId, (Object) story.uniqueId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mediaUrl, (Object) story.mediaUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) story.name)) {
            return false;
        }
        if (this.index != story.index) {
            return false;
        }
        if (this.isSeen != story.isSeen) {
            return false;
        }
        if (this.currentTime != story.currentTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkSpec, story.linkSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds the next field at each step; a null name adds 0, and the time
        // is folded with Long.hashCode, which XORs its high and low 32 bits. Example: with a
        // uniqueId hash of 1 and every other part 0, the result is 31^6 = 887503681.
        int result = this.uniqueId.hashCode();
        int result2 = ((result * 31) + this.mediaUrl.hashCode()) * 31;
        String str = this.name;
        int hashCode = str == null ? 0 : str.hashCode();
        int value = this.index;
        int value2 = this.isSeen ? 1 : 0;
        return ((((((((result2 + hashCode) * 31) + value) * 31) + value2) * 31) + Long.hashCode(this.currentTime)) * 31) + this.linkSpec.hashCode();
    }

    @Override
    public String toString() {
        // Labels the class Story and the flag seen, and prints the title under that name even
        // though it is stored in mediaUrl.
        return "Story(uniqueId=" + this.uniqueId + ", title=" + this.mediaUrl + ", name=" + this.name + ", index=" + this.index + ", seen=" + this.isSeen + ", currentTime=" + this.currentTime + ", media=" + this.linkSpec + ')';
    }
}

/*
 * Immutable poll component that holds a title, a list of options, a selected option index and an
 * optional custom payload, registered with the base class under the Poll component type.
 * Intrinsics rejects a null id, title or options at construction, while the payload may be null.
 * equals, hashCode and toString cover all five values, so two polls with the same options but a
 * different selection are not equal.
 */
package core;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PollComponentData extends StoryComponentBase {
    /**
     * Holds the id, which getId returns in place of the base class's accessor.
     */
    private final String currentSTZ;
    private final String title;
    private final String customPayload;
    private final List<String> options;
    /**
     * Not checked against the size of options; any int is stored as given.
     */
    private final int selectedOptionIndex;

    public PollComponentData(String id, String title, List<String> options, int selectedOptionIndex, String customPayload) {
        super(id, StoryComponentType.Poll);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(options, "options");
        this.currentSTZ = id;
        this.title = title;
        this.options = options;
        this.selectedOptionIndex = selectedOptionIndex;
        this.customPayload = customPayload;
    }

    @Override
    public String getId() {
        return this.currentSTZ;
    }

    public final int getSelectedOptionIndex() {
        return this.selectedOptionIndex;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final List<String> getOptions() {
        return this.options;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollComponentData)) {
            return false;
        }
        PollComponentData poll = (PollComponentData) other;
        // Fields are compared in the same order that hashCode folds them; options uses the list's
        // own equals.
        if (!Intrinsics.areEqual((Object) getId(), (Object) poll.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) poll.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, poll.options)) {
            return false;
        }
        if (this.selectedOptionIndex != poll.selectedOptionIndex) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customPayload, (Object) poll.customPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step, so the result is id·31^4 + title·31^3 + options·31^2 +
        // index·31 + payload. Example: with an id hash of 1 and every other part 0, the result is
        // 923521. A null payload adds 0.
        int result = getId().hashCode();
        int result2 = ((((result * 31) + this.title.hashCode()) * 31) + this.options.hashCode()) * 31;
        int result3 = this.selectedOptionIndex;
        String str = this.customPayload;
        return ((result2 + result3) * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Uses the label StoryPollComponent rather than the Java class name.
        return "StoryPollComponent(id=" + getId() + ", title=" + this.title + ", options=" + this.options + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + this.customPayload + ')';
    }
}

/*
 * Immutable value for an image quiz entry: its id, title, option list, optional right-answer
 * index, selected option index and custom payload. The id goes to the StoryComponentWithId
 * superclass with the ImageQuiz type and is also kept locally, where $values returns it. equals,
 * hashCode and toString cover all six fields.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImageQuizComponent extends StoryComponentWithId {
    private final String customPayload;
    private final String id;
    private final List<String> options;
    /**
     * Boxed and so may be null, unlike selectedOptionIndex, which always holds an int.
     */
    private final Integer rightAnswerIndex;
    private final int selectedOptionIndex;
    private final String title;

    public ImageQuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex, int selectedOptionIndex, String customPayload) {
        super(id, StoryComponentType.ImageQuiz);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.options = options;
        this.rightAnswerIndex = rightAnswerIndex;
        this.selectedOptionIndex = selectedOptionIndex;
        this.customPayload = customPayload;
    }

    @Override // o.StoryComponentWithId
    public String $values() {
        return this.id;
    }

    public final int getSelectedOptionIndex() {
        return this.selectedOptionIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageQuizComponent)) {
            return false;
        }
        ImageQuizComponent imageQuizComponent = (ImageQuizComponent) obj;
        // Nullable fields are compared with Intrinsics.areEqual, so two nulls count as equal; the
        // selected index is compared as a plain int.
        return Intrinsics.areEqual((Object) $values(), (Object) imageQuizComponent.$values()) && Intrinsics.areEqual((Object) this.title, (Object) imageQuizComponent.title) && Intrinsics.areEqual(this.options, imageQuizComponent.options) && Intrinsics.areEqual(this.rightAnswerIndex, imageQuizComponent.rightAnswerIndex) && this.selectedOptionIndex == imageQuizComponent.selectedOptionIndex && Intrinsics.areEqual((Object) this.customPayload, (Object) imageQuizComponent.customPayload);
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals with multiplier 31 and 0 for each null field; with
        // only the id hash h present and selectedOptionIndex 2, the result is h*31^5 + 62.
        int hashCode = $values().hashCode();
        String str = this.title;
        int i = 0;
        int hashCode2 = str == null ? 0 : str.hashCode();
        List<String> list = this.options;
        int hashCode3 = list == null ? 0 : list.hashCode();
        Integer num = this.rightAnswerIndex;
        int hashCode4 = num == null ? 0 : num.hashCode();
        String str2 = this.customPayload;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + this.selectedOptionIndex) * 31) + i;
    }

    @Override
    public String toString() {
        // The printed class name is StoryImageQuizComponent rather than this class's own name.
        return "StoryImageQuizComponent(id=" + $values() + ", title=" + this.title + ", options=" + this.options + ", rightAnswerIndex=" + this.rightAnswerIndex + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + this.customPayload + ')';
    }
}

/*
 * Immutable value for a quiz story component. It holds the id, title, option list, nullable
 * correct answer index, selected option index and nullable payload, and passes the id and
 * StoryComponentType.Quiz to BaseStoryComponent. equals and hashCode use all six fields, treating
 * the nullable ones as null-safe.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuizComponent extends BaseStoryComponent {
   private final String id;
   private final String title;
   private final List<String> options;
   private final Integer rightAnswerIndex;
   /**
    * A primitive int, so a selection is always present, unlike the nullable rightAnswerIndex.
    */
   private final int selectedOptionIndex;
   private final String customPayload;

   public QuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex, int selectedOptionIndex, String customPayload) {
      super(id, StoryComponentType.Quiz);
      // These checks run after the super call and throw NullPointerException for a null id, title
      // or options.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(options, "options");
      this.id = id;
      this.title = title;
      // The list is stored and returned without copying, so later changes by the caller show
      // through getOptions.
      this.options = options;
      this.rightAnswerIndex = rightAnswerIndex;
      this.selectedOptionIndex = selectedOptionIndex;
      this.customPayload = customPayload;
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final Integer getRightAnswerIndex() {
      return this.rightAnswerIndex;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getSelectedOptionIndex() {
      return this.selectedOptionIndex;
   }

   public final String getCustomPayload() {
      return this.customPayload;
   }

   public final List<String> getOptions() {
      return this.options;
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false.
      if(this == other) {
         return true;
      } else if(!(other instanceof QuizComponent)) {
         return false;
      } else {
         QuizComponent component = (QuizComponent)other;
         if(!Intrinsics.areEqual(this.getId(), component.getId())) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, component.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.options, component.options)) {
            return false;
         } else if(!Intrinsics.areEqual(this.rightAnswerIndex, component.rightAnswerIndex)) {
            return false;
         } else if(this.selectedOptionIndex != component.selectedOptionIndex) {
            return false;
         } else {
            return Intrinsics.areEqual(this.customPayload, component.customPayload);
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.getId().hashCode();
      int titleHash = this.title.hashCode();
      int optionsHash = this.options.hashCode();
      Integer rightAnswer = this.rightAnswerIndex;
      int rightAnswerHash;
      // A null rightAnswerIndex or payload hashes as 0, which keeps hashCode consistent with the
      // null-safe equals.
      if(rightAnswer == null) {
         rightAnswerHash = 0;
      } else {
         rightAnswerHash = rightAnswer.hashCode();
      }

      String payload = this.customPayload;
      int payloadHash;
      if(payload != null) {
         payloadHash = payload.hashCode();
      } else {
         payloadHash = 0;
      }

      // Standard 31-multiplier chain over the fields in the same order as equals; int overflow
      // wraps around silently.
      return ((((idHash * 31 + titleHash) * 31 + optionsHash) * 31 + rightAnswerHash) * 31 + this.selectedOptionIndex) * 31 + payloadHash;
   }

   @Override
   public String toString() {
      // Nulls are printed as "null", and the label is the literal text shown here, not the class
      // name.
      return "StoryQuizComponent(id=" + this.getId() + ", title=" + this.title + ", options=" + this.options + ", rightAnswerIndex=" + this.rightAnswerIndex + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + this.customPayload + ')';
   }
}

package o;

import com.fentavio.storyly.data.b_2;

public final class AnimatedByIndexes {
   // Maps b_2 constants to switch case labels.
   public static final int[] $SwitchMap$com$fentavio$storyly$data$b_2;

   static {
      int[] labels = new int[b_2.values().length];
      b_2 line = b_2.Line;
      // Line maps to label 1 and Word to 2; slots left at 0 match no case.
      labels[1] = 1;
      b_2 word = b_2.Word;
      labels[2] = 2;
      $SwitchMap$com$fentavio$storyly$data$b_2 = labels;
   }
}

/*
 * Builds a table, sized to the number of AnimatedBy constants, that maps slots 1 and 2 to switch
 * case labels 1 and 2.
 */
package o;

import com.fentavio.storyly.data.AnimatedBy;

public final class AnimatedByIndexes {
   // Maps AnimatedBy constants to switch case labels.
   public static final int[] $SwitchMap$com$fentavio$storyly$data$b_2;

   static {
      // Slots left unset stay 0, which matches no case label.
      int[] labels = new int[AnimatedBy.values().length];
      AnimatedBy line = AnimatedBy.Line;
      labels[1] = 1;
      AnimatedBy word = AnimatedBy.Word;
      labels[2] = 2;
      $SwitchMap$com$fentavio$storyly$data$b_2 = labels;
   }
}

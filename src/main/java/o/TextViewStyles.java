/*
 * Sets a TextView's typeface style from bold and italic flags, keeping its current typeface
 * family.
 */
package o;

import android.graphics.Typeface;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewStyles {
   public static final void applyTypefaceStyle(TextView textView, boolean bold, boolean italic) {
      // Throws if the receiver TextView is null.
      Intrinsics.checkNotNullParameter(textView, "<this>");
      if(bold && italic) {
         // Typeface style 3 is BOLD_ITALIC; 1 below is BOLD and 2 is ITALIC.
         textView.setTypeface(textView.getTypeface(), 3);
      } else if(bold) {
         textView.setTypeface(textView.getTypeface(), 1);
      } else if(italic) {
         textView.setTypeface(textView.getTypeface(), 2);
      } else {
         // With neither flag set, a normal-style typeface is first derived from the current one.
         textView.setTypeface(Typeface.create(textView.getTypeface(), 0), 0);
      }

   }
}

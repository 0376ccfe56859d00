package o;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubMenuWrapperICS {
   /**
    * Wraps the array without copying, so later writes to bytes show through this view.
    */
   public static final animateToVisibility asByteList(final byte[] bytes) {
      Intrinsics.checkNotNullParameter(bytes, "<this>");
      return (animateToVisibility)(new animateToVisibility() {
         @Override
         public Iterator<Byte> iterator() {
            return animateToVisibility.values.values(this);
         }

         @Override
         public int Instrument() {
            return bytes.length;
         }

         @Override
         public byte InstrumentAction(int index) {
            // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
            return bytes[index];
         }

         @Override
         public byte[] values(int from, int to) {
            return getTextMetricsParams.valueOf(bytes, from, to);
         }

         @Override
         public animateToVisibility Instrument(int from, int to) {
            // Returns an AbsActionBarView over this wrapper and the range instead of slicing the
            // array here.
            return (animateToVisibility)(new AbsActionBarView((animateToVisibility)this, from, to));
         }
      });
   }

   /**
    * Joins the given parts into one animateToVisibility through access$101.
    */
   public static final animateToVisibility fromList(List<? extends animateToVisibility> parts) {
      Intrinsics.checkNotNullParameter(parts, "<this>");
      return (animateToVisibility)(new access$101(parts));
   }
}

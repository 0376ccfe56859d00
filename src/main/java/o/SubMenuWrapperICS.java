/*
 * Builds ByteList views over byte data: asByteList wraps an array without copying it, and fromList
 * joins several lists into one.
 */
package o;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubMenuWrapperICS {
   public static final ByteList asByteList(final byte[] bytes) {
      Intrinsics.checkNotNullParameter(bytes, "<this>");
      // The anonymous list reads the captured array directly, so later writes to bytes show
      // through; InstrumentAction with an index out of range throws
      // ArrayIndexOutOfBoundsException.
      return (ByteList)(new ByteList() {
         @Override
         public Iterator<Byte> iterator() {
            return ByteList.values.values(this);
         }

         @Override
         public int Instrument() {
            return bytes.length;
         }

         @Override
         public byte InstrumentAction(int index) {
            return bytes[index];
         }

         @Override
         public byte[] values(int from, int to) {
            return ArrayHelpers.valueOf(bytes, from, to);
         }

         @Override
         public ByteList Instrument(int from, int to) {
            // Sub-ranges wrap this list in AbsActionBarView with the from and to bounds instead of
            // copying bytes.
            return (ByteList)(new AbsActionBarView((ByteList)this, from, to));
         }
      });
   }

   /**
    * Joins the given parts into one ByteList through JoinedByteList.
    */
   public static final ByteList fromList(List<? extends ByteList> parts) {
      Intrinsics.checkNotNullParameter(parts, "<this>");
      return (ByteList)(new JoinedByteList(parts));
   }
}

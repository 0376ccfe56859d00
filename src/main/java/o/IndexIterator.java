/*
 * Decodes the elements of a JSON array in order by naming each element after its index.
 * elementName turns index i into the tag "i", nodeForTag parses the tag back to look up the array
 * element, and decodeElementIndex walks the indices once from the start.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.Json;

final class IndexIterator extends TreeElementDecoder {
   private final JsonArray source;
   private final int size;
   private int currentIndex;

   public IndexIterator(Json json, JsonArray value) {
      super(json, (JsonElement)value, (byte)0);
      Intrinsics.checkNotNullParameter(json,  "json");
      Intrinsics.checkNotNullParameter(value,  "value");
      this.source = value;
      this.size = this.getSource().size();
      this.currentIndex = -1;
   }

   public JsonArray getSource() {
      return this.source;
   }

   @Override
   public JsonElement currentNode() {
      return (JsonElement)this.getSource();
   }

   @Override
   protected String elementName(SerialDescriptor descriptor, int i) {
      Intrinsics.checkNotNullParameter(descriptor,  "descriptor");
      // The tag is the plain decimal index, for example "2", which nodeForTag relies on to parse
      // it back.
      return String.valueOf(i);
   }

   @Override
   protected JsonElement nodeForTag(String tag) {
      Intrinsics.checkNotNullParameter(tag,  "tag");
      return this.getSource().get(Integer.parseInt(tag));
   }

   @Override
   public int decodeElementIndex(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor,  "descriptor");
      int idx;
      // With size 3, successive calls return 0, 1 and 2, then -1, kotlinx.serialization's done
      // marker. With an empty array, -1 < -1 is false, so the first call already returns -1.
      return (idx = this.currentIndex) < this.size - 1 ? (this.currentIndex = idx + 1) : -1;
   }
}

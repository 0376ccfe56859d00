package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.NamedValueDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.modules.SerializersModule;

/**
 * The base of the JSON tree decoders (o/IndexIterator reads an array through it): each element is
 * the node that nodeForTag finds for the element's tag, and a primitive is read from its content.
 */
public abstract class TreeElementDecoder extends NamedValueDecoder implements JsonDecoder {
   private final Json json;
   private final JsonElement value;

   // The third argument stands for the compiler's default-arguments marker; it is not read.
   public TreeElementDecoder(Json json, JsonElement value, byte marker) {
      this.json = json;
      this.value = value;
   }

   public abstract JsonElement currentNode();

   protected abstract JsonElement nodeForTag(String tag);

   @Override
   public Json getJson() {
      return this.json;
   }

   public JsonElement getValue() {
      return this.value;
   }

   @Override
   public SerializersModule getSerializersModule() {
      return this.json.getSerializersModule();
   }

   @Override
   public JsonElement decodeJsonElement() {
      String tag = this.getCurrentTagOrNull();
      return tag != null ? this.nodeForTag(tag) : this.currentNode();
   }

   private JsonPrimitive primitive(String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      return (JsonPrimitive)this.nodeForTag(tag);
   }

   @Override
   protected boolean decodeTaggedNotNullMark(String tag) {
      return this.nodeForTag(tag) != JsonNull.INSTANCE;
   }

   @Override
   protected String decodeTaggedString(String tag) {
      return this.primitive(tag).getContent();
   }

   @Override
   protected int decodeTaggedInt(String tag) {
      return JsonElementKt.getInt(this.primitive(tag));
   }

   @Override
   protected long decodeTaggedLong(String tag) {
      return JsonElementKt.getLong(this.primitive(tag));
   }

   @Override
   protected double decodeTaggedDouble(String tag) {
      return JsonElementKt.getDouble(this.primitive(tag));
   }

   @Override
   protected boolean decodeTaggedBoolean(String tag) {
      return JsonElementKt.getBoolean(this.primitive(tag));
   }
}

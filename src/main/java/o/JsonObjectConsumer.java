/*
 * Builds a JSON object from a stream of elements in which keys and values alternate, as when a map
 * is encoded: the first, third and later odd calls give keys, and each following call gives that
 * key's value. Keys must be JSON primitives, and their string content becomes the map key. Each
 * pair is put into the base encoder's content map, which createMap wraps into a JsonObject.
 */
package o;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

final class JsonObjectConsumer extends TreeEncoder {
    /**
     * Key from the previous putElement, held until its value arrives.
     */
    private String currentKey;
    /**
     * Starts true so the first element is read as a key.
     */
    private boolean expectingKey = true;

    public JsonObjectConsumer(Json json, Function1<? super JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
    }

    @Override
    public void putElement(String key, JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        if (this.expectingKey) {
            // keys alternate with values; only primitives may be keys
            String tag;
            if (element instanceof JsonPrimitive) {
                // A primitive 42 gives the key "42", and a string "a" gives "a".
                tag = ((JsonPrimitive)element).getContent();
            } else if (element instanceof JsonObject) {
                // Object or array keys raise an invalid-key-kind error naming that serializer's
                // descriptor.
                throw JsonExceptionsKt.InvalidKeyKindException(JsonObjectSerializer.INSTANCE.getDescriptor());
            } else if (element instanceof JsonArray) {
                throw JsonExceptionsKt.InvalidKeyKindException(JsonArraySerializer.INSTANCE.getDescriptor());
            } else {
                // Reached only by an element that is none of the three kinds checked above.
                throw new NoWhenBranchMatchedException();
            }

            this.currentKey = tag;
            this.expectingKey = false;
        } else {
            Map<String, JsonElement> content = this.getContent();
            String tag = this.currentKey;
            if (tag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tag");
                tag = null;
            }

            // A repeated key overwrites the earlier value: pairs ("a", 1) then ("a", 2) leave a =
            // 2.
            content.put(tag, element);
            this.expectingKey = true;
        }

    }

    @Override
    public JsonElement createMap() {
        // A key that never received a value was never put into the map, so it does not appear in
        // the object.
        return (JsonElement)(new JsonObject(this.getContent()));
    }
}

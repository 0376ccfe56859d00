package o;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a JSON object from elements that alternate key, value, key, value. The key argument is
 * only null-checked, never used.
 */
final class JsonObjectConsumer extends TreeEncoder {
    private String currentKey;
    private boolean expectingKey = true;

    public JsonObjectConsumer(JsonFormat json, UnaryFunction<? super JsonNode, NoResult> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
    }

    @Override
    public void putElement(String key, JsonNode element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        if (this.expectingKey) {
            // keys alternate with values; only primitives may be keys
            String tag;
            // Only a primitive can become a key, and its content string is used as that key.
            if (element instanceof JsonPrimitiveNode) {
                tag = ((JsonPrimitiveNode)element).getContent();
            } else if (element instanceof JsonObjectNode) {
                throw JsonErrors.invalidKeyKind(JsonObjectNodeSerializer.INSTANCE.getDescriptor());
            } else if (element instanceof JsonArrayNode) {
                throw JsonErrors.invalidKeyKind(JsonArrayNodeSerializer.INSTANCE.getDescriptor());
            } else {
                // Any other node kind throws rather than becoming a key.
                throw new NoWhenBranchMatchedException();
            }

            this.currentKey = tag;
            this.expectingKey = false;
        } else {
            Map<String, JsonNode> content = this.getContent();
            String tag = this.currentKey;
            // The value is stored under the key taken from the element before it.
            if (tag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tag");
                tag = null;
            }

            // A duplicate key replaces the earlier value, as Map.put does.
            content.put(tag, element);
            this.expectingKey = true;
        }

    }

    @Override
    public JsonNode createMap() {
        return (JsonNode)(new JsonObjectNode(this.getContent()));
    }
}

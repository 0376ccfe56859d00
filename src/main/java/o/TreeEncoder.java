/*
 * Gathers the tagged values of one serialized structure into a JSON node and hands that node to a
 * callback. NamedValueEncoder calls the encodeTagged methods with each element's tag. Each one
 * wraps the value as a JsonPrimitive, or as JsonNull, and passes it to putElement, which by
 * default stores it in content. When encoding ends, endEncode asks the subclass's createMap for
 * the finished node, which it may build from getContent, and passes that node to nodeConsumer.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.NamedValueEncoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.modules.SerializersModule;

/**
 * The base of the JSON tree encoders (o/JsonObjectConsumer builds an object through it): each
 * element goes to putElement under its tag, into content by default, and at the end the node that
 * createMap makes goes to nodeConsumer.
 */
public abstract class TreeEncoder extends NamedValueEncoder {
    private final Json json;
    private final Function1<JsonElement, Unit> nodeConsumer;
    /**
     * A LinkedHashMap keeps entries in the order their tags were encoded, so a node built from it
     * lists keys in that order; a repeated tag replaces the earlier value but keeps its first
     * position.
     */
    private final Map<String, JsonElement> content = new LinkedHashMap<>();

    public TreeEncoder(Json json, Function1<? super JsonElement, Unit> nodeConsumer) {
        this.json = json;
        // The cast only narrows the wildcard type, and the consumer is only ever invoked with a
        // JsonElement, in endEncode.
        this.nodeConsumer = (Function1<JsonElement, Unit>) nodeConsumer;
    }

    public abstract JsonElement createMap();

    protected final Map<String, JsonElement> getContent() {
        return this.content;
    }

    /**
     * An override that does not call through here leaves that tag out of content, so createMap
     * must then find the element wherever the override put it.
     */
    public void putElement(String key, JsonElement element) {
        this.content.put(key, element);
    }

    public final Json getJson() {
        return this.json;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return this.json.getSerializersModule();
    }

    @Override
    protected void encodeTaggedNull(String tag) {
        // A null is stored as JsonNull rather than skipped, so the key still appears in the
        // finished node.
        this.putElement(tag, JsonNull.INSTANCE);
    }

    @Override
    protected void encodeTaggedString(String tag, String value) {
        this.putElement(tag, JsonElementKt.JsonPrimitive(value));
    }

    @Override
    protected void encodeTaggedInt(String tag, int value) {
        this.putElement(tag, JsonElementKt.JsonPrimitive(value));
    }

    @Override
    protected void encodeTaggedLong(String tag, long value) {
        this.putElement(tag, JsonElementKt.JsonPrimitive(value));
    }

    @Override
    protected void encodeTaggedDouble(String tag, double value) {
        this.putElement(tag, JsonElementKt.JsonPrimitive(value));
    }

    @Override
    protected void encodeTaggedBoolean(String tag, boolean value) {
        this.putElement(tag, JsonElementKt.JsonPrimitive(value));
    }

    @Override
    protected void endEncode(SerialDescriptor descriptor) {
        // createMap runs only after every element has gone through putElement, so it sees the
        // complete content; its node reaches the caller through nodeConsumer and nothing is
        // returned.
        this.nodeConsumer.invoke(this.createMap());
    }
}

package core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One operation of a JSON patch (RFC 6902) on the value at its path. Its fields are the patch's
 * JSON members ("op", "path", and "value" or "from" in the subclasses).
 */
public abstract class JsonPatchOperation {
    protected final String op;
    protected final JsonPointer path;

    protected JsonPatchOperation(String op, JsonPointer path) {
        this.op = op;
        this.path = path;
    }

    public abstract void apply(JsonPatchExecutionContext ctx);

    /** Adds the value at the pointer: a member set, or an element inserted ("-" appends). */
    static void add(JsonPatchExecutionContext ctx, JsonPointer pointer, JsonElement value) {
        if (pointer.isRoot()) {
            ctx.setDocument(value);
            return;
        }
        JsonElement parent = pointer.getParent().evaluate(ctx.getDocument());
        String last = pointer.getLast();
        if (parent instanceof JsonObject) {
            ((JsonObject) parent).add(last, value);
        } else if (parent instanceof JsonArray) {
            JsonArray array = (JsonArray) parent;
            if (last.equals("-")) {
                array.add(value);
            } else {
                array.asList().add(JsonPointer.index(last, array.size()), value);
            }
        } else {
            throw new IllegalArgumentException("No container at " + pointer.getParent());
        }
    }

    /** Removes the value at the pointer, which must exist, and returns it. */
    static JsonElement remove(JsonPatchExecutionContext ctx, JsonPointer pointer) {
        if (pointer.isRoot()) {
            throw new IllegalArgumentException("The whole document can't be removed");
        }
        JsonElement parent = pointer.getParent().evaluate(ctx.getDocument());
        String last = pointer.getLast();
        if (parent instanceof JsonObject && ((JsonObject) parent).has(last)) {
            return ((JsonObject) parent).remove(last);
        } else if (parent instanceof JsonArray) {
            JsonArray array = (JsonArray) parent;
            return array.remove(JsonPointer.index(last, array.size() - 1));
        }
        throw new IllegalArgumentException("No value at " + pointer);
    }
}

package core;

import com.google.gson.JsonElement;

/** JSON patch "replace": the value at the path, which must exist, becomes the given value. */
public class ReplaceOperation extends JsonPatchOperation {
    private final JsonElement value;

    public ReplaceOperation(JsonPointer path, JsonElement value) {
        super("replace", path);
        this.value = value;
    }

    @Override
    public void apply(JsonPatchExecutionContext ctx) {
        if (path.isRoot()) {
            ctx.setDocument(value.deepCopy());
            return;
        }
        remove(ctx, path);
        add(ctx, path, value.deepCopy());
    }
}

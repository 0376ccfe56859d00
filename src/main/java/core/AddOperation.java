package core;

import com.google.gson.JsonElement;

/** JSON patch "add": the value goes at the path (an object member is replaced, an array element inserted). */
public class AddOperation extends JsonPatchOperation {
    private final JsonElement value;

    public AddOperation(JsonPointer path, JsonElement value) {
        super("add", path);
        this.value = value;
    }

    @Override
    public void apply(JsonPatchExecutionContext ctx) {
        add(ctx, path, value.deepCopy());
    }
}

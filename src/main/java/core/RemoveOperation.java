package core;

/** JSON patch "remove": the value at the path, which must exist, is removed. */
public class RemoveOperation extends JsonPatchOperation {

    public RemoveOperation(JsonPointer path) {
        super("remove", path);
    }

    @Override
    public void apply(JsonPatchExecutionContext ctx) {
        remove(ctx, path);
    }
}

package core;

/** JSON patch "move": the value at "from" is removed and added at the path (not inside itself). */
public class MoveOperation extends JsonPatchOperation {
    private final JsonPointer from;

    public MoveOperation(JsonPointer from, JsonPointer path) {
        super("move", path);
        this.from = from;
    }

    @Override
    public void apply(JsonPatchExecutionContext ctx) {
        if (path.equals(from)) {
            from.evaluate(ctx.getDocument());
            return;
        }
        if (path.isInside(from)) {
            throw new IllegalArgumentException("A value can't move inside itself: " + from + " to " + path);
        }
        add(ctx, path, remove(ctx, from));
    }
}

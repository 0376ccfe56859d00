package o;

/**
 * A JSON Patch operation: its op name, the pointer of the place it acts on, and how it changes a
 * document ({@code o/MoveOperation} is "move").
 */
public abstract class JsonPatchOperation {
    public JsonPointer path;

    public abstract String getOp();

    public abstract void apply(FragmentController document);
}

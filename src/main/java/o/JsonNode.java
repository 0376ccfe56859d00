package o;

/**
 * A JSON node as a patch operation sees it ({@code o/MoveOperation}): an object, whose members are
 * removed and added by name, or an array.
 */
public interface JsonNode {
    boolean isObject();

    boolean isArray();

    Members getAsObject();

    PaintKt getAsArray();

    /** An object node's members. */
    interface Members {
        void remove(String name);

        void add(String name, JsonNode value);
    }
}

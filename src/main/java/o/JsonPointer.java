package o;

/**
 * A JSON Pointer: the node it points at in a document, the pointer of that node's parent, and its
 * last token (a key, an index, or "-" for one past an array's end).
 */
public interface JsonPointer {
    JsonNode evaluate(JsonNode root);

    JsonPointer getParent();

    String getLastToken();
}

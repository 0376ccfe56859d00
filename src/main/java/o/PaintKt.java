package o;

/**
 * A JSON array node's elements, as a patch operation changes them ({@code o/MoveOperation}).
 */
public interface PaintKt extends Iterable<JsonNode> {
    int size();

    void remove(int index);

    void add(JsonNode value);
}

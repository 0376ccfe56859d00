package o;

/**
 * A JSON array node's elements, as a patch operation changes them ({@code o/dispatchCreate}).
 */
public interface PaintKt extends Iterable<JsonNode> {
    int size();

    void remove(int index);

    void add(JsonNode value);
}

package o;

/**
 * The JSON document that a patch operation changes ({@code o/MoveOperation}): its root node.
 */
public interface FragmentController {
    JsonNode getRoot();
}

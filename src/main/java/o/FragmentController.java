package o;

/**
 * The JSON document that a patch operation changes ({@code o/dispatchCreate}): its root node.
 */
public interface FragmentController {
    JsonNode getRoot();
}

/*
 * Implements a JSON Patch "move", detaching the node at from and attaching it under the parent of
 * path. apply reads the root from the controller and resolves the moved node and both parents
 * before changing anything, then removes and inserts. Object parents use the last pointer token as
 * a key, and array parents use it as an index, where "-" means the current size.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;

public class MoveOperation extends JsonPatchOperation {
    public final JsonPointer from;

    @Override
    public String getOp() {
        return "move";
    }

    public MoveOperation(JsonPointer from, JsonPointer to) {
        path = to;
        this.from = from;
    }

    @Override
    public void apply(FragmentController fragmentController) {
        JsonNode root = fragmentController.getRoot();
        JsonNode moved = from.evaluate(root);
        JsonNode fromSource = from.getParent().evaluate(root);
        JsonNode toTarget = path.getParent().evaluate(root);

        if(fromSource.isObject()) {
            fromSource.getAsObject().remove(from.getLastToken());
        } else if(fromSource.isArray()) {
            PaintKt sourceList = fromSource.getAsArray();
            int fromIndex = from.getLastToken().equals("-") ? sourceList.size(): Integer.valueOf(from.getLastToken());
            sourceList.remove(fromIndex);
        }

        if(toTarget.isObject()) {
            toTarget.getAsObject().add(path.getLastToken(), moved);
        } else if(toTarget.isArray()) {
            PaintKt targetList = toTarget.getAsArray();
            int toIndex = path.getLastToken().equals("-") ? targetList.size(): Integer.valueOf(path.getLastToken());
            // The target array is rebuilt. Its iterator drains every element into a plain list,
            // the moved node is inserted at toIndex, and all elements are appended back. For
            // example, [a,b,c] with token "1" becomes [a,moved,b,c].
            ArrayList<JsonNode> list = new ArrayList<>();
            Iterator<JsonNode> iterator = targetList.iterator();
            while(iterator.hasNext()) {
                JsonNode v = iterator.next();
                iterator.remove();
                list.add(v);
            }
            list.add(toIndex, moved);
            for(JsonNode v : list) {
                targetList.add(v);
            }
        }
    }
}

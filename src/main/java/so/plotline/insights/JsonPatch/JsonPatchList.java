/*
 * Parses a JSON Patch array into a list of operation objects, applies them in order to a JSON
 * document, and writes the list back out as JSON text. parse builds the list from text, and apply
 * runs each operation against one shared execution context. toString depends on
 * JsonPointerSerializer to write paths as plain strings.
 */
package so.plotline.insights.JsonPatch;

import java.util.Iterator;
import java.util.LinkedList;

import core.AddOperation;
import core.JsonPatchExecutionContext;
import core.JsonPatchOperation;
import core.JsonPointer;
import core.MoveOperation;
import core.RemoveOperation;
import core.ReplaceOperation;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import so.plotline.insights.JsonPatch.gson.JsonPointerSerializer;

public class JsonPatchList extends LinkedList<JsonPatchOperation> {

    public static JsonPatchList parse(String jsonPatchString) {
        try {
            JsonPatchList patchList = new JsonPatchList();
            for (JsonElement jsonPatch : JsonParser.parseString(jsonPatchString).getAsJsonArray()) {
                String op = jsonPatch.getAsJsonObject().getAsJsonPrimitive("op").getAsString();
                JsonPointer path = new JsonPointer(jsonPatch.getAsJsonObject().getAsJsonPrimitive("path").getAsString());
                // Only add, remove, replace and move are built; any other op, such as copy or
                // test, is skipped without an error.
                switch (op) {
                    case "add":
                        // Gson's get returns null when value is absent, so the operation receives
                        // null instead of failing here.
                        JsonElement value = jsonPatch.getAsJsonObject().get("value");
                        patchList.add(new AddOperation(path, value));
                        break;
                    case "remove":
                        patchList.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        value = jsonPatch.getAsJsonObject().get("value");
                        patchList.add(new ReplaceOperation(path, value));
                        break;
                    case "move":
                        JsonPointer from = new JsonPointer(jsonPatch.getAsJsonObject().getAsJsonPrimitive("from").getAsString());
                        patchList.add(new MoveOperation(from,path));
                        break;
                }
            }
            return patchList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(JsonPointer.class, new JsonPointerSerializer());
        return gsonBuilder.create().toJson(this);
    }

    public JsonElement apply(JsonElement input) {
        // Round-tripping through text gives the context its own copy, so the operations never
        // modify the caller's input element.
        JsonPatchExecutionContext ctx = new JsonPatchExecutionContext(JsonParser.parseString(input.toString()));
        Iterator<JsonPatchOperation> iterator = iterator();
        while (iterator.hasNext()) {
            JsonPatchOperation jsonPatch = iterator.next();
            jsonPatch.apply(ctx);
        }

        return ctx.getDocument();
    }
}

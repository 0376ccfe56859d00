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
import o.PaintCompat$Api29Impl;
import o.and;
import o.or;
import so.plotline.insights.JsonPatch.gson.JsonPointerSerializer;

public class JsonPatchList extends LinkedList<JsonPatchOperation> {

    public static JsonPatchList parse(String jsonPatchString) {
        try {
            JsonPatchList patchList = new JsonPatchList();
            for (and jsonPatch : or.Instrument(jsonPatchString).ag$a()) {
                String op = jsonPatch.ah$a().values("op").HaptikSDK$a();
                JsonPointer path = new JsonPointer(jsonPatch.ah$a().values("path").HaptikSDK$a());
                switch (op) {
                    case "add":
                        and value = jsonPatch.ah$a().$values("value");
                        patchList.add(new AddOperation(path, value));
                        break;
                    case "remove":
                        patchList.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        value = jsonPatch.ah$a().$values("value");
                        patchList.add(new ReplaceOperation(path, value));
                        break;
                    case "move":
                        JsonPointer from = new JsonPointer(jsonPatch.ah$a().values("from").HaptikSDK$a());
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
        PaintCompat$Api29Impl gsonBuilder = new PaintCompat$Api29Impl();
        gsonBuilder.Instrument(JsonPointer.class, new JsonPointerSerializer());
        return gsonBuilder.values().$values(this);
    }

    public and apply(and input) {
        JsonPatchExecutionContext ctx = new JsonPatchExecutionContext(or.Instrument(input.toString()));
        Iterator<JsonPatchOperation> iterator = iterator();
        while (iterator.hasNext()) {
            JsonPatchOperation jsonPatch = iterator.next();
            jsonPatch.apply(ctx);
        }

        return ctx.getDocument();
    }
}

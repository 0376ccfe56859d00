package core;

import com.google.gson.JsonElement;

/** The document a JSON patch's operations change in turn; an operation on the root replaces it. */
public class JsonPatchExecutionContext {
    private JsonElement document;

    public JsonPatchExecutionContext(JsonElement document) {
        this.document = document;
    }

    public JsonElement getDocument() {
        return document;
    }

    public void setDocument(JsonElement document) {
        this.document = document;
    }
}

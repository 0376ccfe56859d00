package core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A JSON pointer (RFC 6901), such as "/items/0/title": the path of a value in a JSON document, one
 * reference token per step ("~1" stands for "/" and "~0" for "~" in a token). "" is the whole
 * document. Plotline's JSON patches (so.plotline.insights.JsonPatch) address values with it.
 */
public class JsonPointer {
    private final List<String> tokens;

    public JsonPointer(String pointer) {
        if (pointer.isEmpty()) {
            tokens = Collections.emptyList();
            return;
        }
        if (!pointer.startsWith("/")) {
            throw new IllegalArgumentException("A JSON pointer starts with '/': " + pointer);
        }
        List<String> parsed = new ArrayList<>();
        for (String token : pointer.substring(1).split("/", -1)) {
            parsed.add(token.replace("~1", "/").replace("~0", "~"));
        }
        tokens = Collections.unmodifiableList(parsed);
    }

    private JsonPointer(List<String> tokens) {
        this.tokens = tokens;
    }

    public boolean isRoot() {
        return tokens.isEmpty();
    }

    /** The pointer to the container of this pointer's value. */
    public JsonPointer getParent() {
        return new JsonPointer(tokens.subList(0, tokens.size() - 1));
    }

    /** The last reference token: a member name or an array index ("-" is past the end). */
    public String getLast() {
        return tokens.get(tokens.size() - 1);
    }

    /** Whether this pointer names a value inside the value that the other names. */
    public boolean isInside(JsonPointer other) {
        return tokens.size() > other.tokens.size() && tokens.subList(0, other.tokens.size()).equals(other.tokens);
    }

    /** The value this pointer names in the document; an IllegalArgumentException if there is none. */
    public JsonElement evaluate(JsonElement document) {
        JsonElement current = document;
        for (String token : tokens) {
            if (current instanceof JsonObject && ((JsonObject) current).has(token)) {
                current = ((JsonObject) current).get(token);
            } else if (current instanceof JsonArray) {
                JsonArray array = (JsonArray) current;
                current = array.get(index(token, array.size() - 1));
            } else {
                throw new IllegalArgumentException("No value at " + this);
            }
        }
        return current;
    }

    /** The array index a token names, from 0 to max. */
    static int index(String token, int max) {
        int index;
        try {
            index = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not an array index: " + token);
        }
        if (index < 0 || index > max || (token.length() > 1 && token.startsWith("0"))) {
            throw new IllegalArgumentException("Array index out of range: " + token);
        }
        return index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            builder.append('/').append(token.replace("~", "~0").replace("/", "~1"));
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonPointer && tokens.equals(((JsonPointer) o).tokens);
    }

    @Override
    public int hashCode() {
        return tokens.hashCode();
    }
}

package core;

import java.util.Map;

/** Turns a map into text and back (core.JsonMapper does it with JSON). */
public interface MapCodec {
    String encode(Map<String, Object> value);

    Map<String, Object> decode(String text);
}

/*
 * Adds a method that writes JSON text to an Appendable in a JsonStyle.
 */
package o;

import java.io.IOException;

public interface JsonWritable extends JsonSerializable {
    void writeJSONString(Appendable appendable, JsonStyle jsonStyle) throws IOException;
}

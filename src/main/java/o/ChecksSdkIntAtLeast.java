/*
 * Declares an availability flag, a check over a string list, and accessors for a string list and a
 * string-to-string map.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;

public interface ChecksSdkIntAtLeast {

    boolean isAvailable();

    boolean InstrumentAction(ArrayList<String> arrayList);

    ArrayList<String> valueOf();

    HashMap<String, String> values();

}

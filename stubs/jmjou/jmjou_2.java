// Stand-in for the PhonePe SDK's object factory (the SDK is not served).
package jmjou;

import android.content.Context;

/**
 * The application context that the SDK's stores open their preferences with, and the
 * parameters (chmha) that the factory hands to each object it initialises. It makes no objects and
 * moves no money.
 */
public class jmjou_2 {
    /** The application context, set by PhonePe.init (o/PreferenceStore reads it). */
    public static Context $values;

    /** The parameters that an object made by the factory is initialised with. */
    public static final class chmha {
    }
}

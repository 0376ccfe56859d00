package o;

import jmjou.jmjou_2;

/**
 * An object that the PhonePe SDK's factory (jmjou_2) makes and may keep: o/PreferenceStore's
 * stores.
 */
public interface CachedComponent {
    void init(jmjou_2 factory, jmjou_2.chmha params);

    boolean isCachingAllowed();
}

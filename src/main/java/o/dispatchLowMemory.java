package o;

import java.util.List;

/**
 * Selection callback. Boxed parameters mean callers may pass null.
 */
public interface dispatchLowMemory {
    public void onSelected(String action, Integer assetId, Boolean isMedia, List<String> categories);
}

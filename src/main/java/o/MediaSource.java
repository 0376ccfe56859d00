/*
 * Supplies Media by position and registers listeners keyed by an int.
 */
package o;

import com.giphy.sdk.core.models.Media;

public interface MediaSource {
    Media getMedia(int position);

    boolean addListener(int p, Listener<CallbackResult> listener);
}

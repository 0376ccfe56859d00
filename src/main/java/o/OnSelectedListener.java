/*
 * Callback that receives a selected action with its asset id, media flag and categories.
 */
package o;

import java.util.List;

public interface OnSelectedListener {
    public void onSelected(String action, Integer assetId, Boolean isMedia, List<String> categories);
}

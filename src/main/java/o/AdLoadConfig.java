/*
 * Holds the state for loading ads into a list of story items: the current items, an index range
 * over them, a list of keys, a list of ad views and the onAdRequest callback. removeKeys takes out
 * of keys the entries that belong to the items in a given range.
 */
package o;

import com.fentavio.storyly.ad.StorylyAdView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdLoadConfig {

    public List<StoryListItem> items;

    public int startIndex;

    public int endIndex;

    public List<String> keys;

    public List<StorylyAdView> ads;

    public final updateHoveredVirtualView<AdRequest, Unit> onAdRequest;

    public AdLoadConfig(updateHoveredVirtualView<? super AdRequest, Unit> onAdRequest2, onPopulateNodeForVirtualView<? super StoryListItem, ? super StoryListItem, Unit> onAdLoad) {
        Intrinsics.checkNotNullParameter((Object) onAdRequest2, "onAdRequest");
        Intrinsics.checkNotNullParameter((Object) onAdLoad, "onAdLoad");
        this.onAdRequest = (updateHoveredVirtualView<AdRequest, Unit>) onAdRequest2;
        this.items = CollectionFunctions.valueOf();
        // Both indices begin at -1, which is outside any valid list index.
        this.startIndex = -1;
        this.endIndex = -1;
        this.keys = new ArrayList();
        this.ads = new ArrayList();
    }

    /**
     * The range is half-open, so start 2 and end 4 removes the $values of items 2 and 3. If start
     * is at or past end, nothing is removed, and List.remove drops only the first matching key.
     */
    public final void removeKeys(int startIndex2, int endIndex2) {
        if (startIndex2 < endIndex2) {
            while (true) {
                this.keys.remove(this.items.get(startIndex2).$values);
                startIndex2++;
                if (startIndex2 >= endIndex2) {
                    return;
                }
            }
        }
    }
}

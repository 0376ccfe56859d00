/*
 * A reward item with a fixed amount of one and a constant type string.
 */
package o;

import com.google.android.gms.ads.rewarded.RewardItem;

public class DefaultRewardItem implements RewardItem
{
    @Override
    public int getAmount() {
        return 1;
    }
    
    @Override
    public String getType() {
        return "";
    }
}

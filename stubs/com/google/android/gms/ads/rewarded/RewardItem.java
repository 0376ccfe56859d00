// Stand-in for the Google Mobile Ads reward item (no registry here serves the SDK; ads are not rebuilt).
package com.google.android.gms.ads.rewarded;

/**
 * The two members that the app's default reward (o.DefaultRewardItem) implements.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}

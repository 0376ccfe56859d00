package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads reward item, whose SDK no registry here serves: the two
 * members that the app's default reward (o.DefaultRewardItem) implements.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}

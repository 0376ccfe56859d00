// Stand-in for the TV ads SDK's ad info (the SDK is not served; ads are not rebuilt).
package com.google.android.tv.ads;

/**
 * Made of the two numbers and three strings that o.AdInfoCreator reads from a parcel,
 * which nothing reads back here.
 */
public final class zzd {
    public zzd(int first, int second, String third, String fourth, String fifth) {
    }
}

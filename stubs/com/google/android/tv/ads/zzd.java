package com.google.android.tv.ads;

/**
 * Stand-in for the TV ads SDK's ad info (obfuscated zzd; the SDK is not served, ads are not
 * rebuilt): the two numbers and three strings that o.AdInfoCreator reads from a parcel, kept as
 * read.
 */
public final class zzd {
    final int first;
    final int second;
    final String third;
    final String fourth;
    final String fifth;

    public zzd(int first, int second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

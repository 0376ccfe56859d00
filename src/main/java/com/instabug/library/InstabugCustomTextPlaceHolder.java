package com.instabug.library;

/** The texts of the SDK's screens that the host may replace. */
public class InstabugCustomTextPlaceHolder {
    public enum Key {
        FEATURES_REQUEST
    }
}

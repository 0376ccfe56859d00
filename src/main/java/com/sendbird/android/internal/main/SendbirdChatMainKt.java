package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import o.computeAxisDuration;

public final class SendbirdChatMainKt {
    /**
     * Create a new main when none exists yet, or when the existing one reports it must be replaced
     * for these init params.
     */
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        computeAxisDuration.values(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}

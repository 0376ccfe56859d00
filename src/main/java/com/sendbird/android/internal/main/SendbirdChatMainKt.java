/*
 * Returns true when a new chat main object must be built, either because none exists yet or
 * because the existing one reports that it should be replaced for the given init params.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;
import kotlin.jvm.internal.Intrinsics;


public final class SendbirdChatMainKt {
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}

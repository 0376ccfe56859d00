/*
 * Shows a React screen with fade animations on entry and exit and without the white window
 * background. It also drops back presses that arrive within one second of the last accepted one.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.TransitionType;
import kotlin.jvm.internal.Intrinsics;

public final class D11ReactTransparentActivity extends D11ReactActivity {

    @NotNull
    public static final Companion Companion = new Companion((byte) 0);

    private final int backPressIntervalMs = 1000;
    /**
     * Epoch milliseconds of the last accepted back press; it starts at 0, so the first press
     * always passes.
     */
    private long lastBackPressTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so that the fade applies when the activity opens.
        overrideFadeTransition();
        super.onCreate(null);
    }

    public final void overrideFadeTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        // The fade is applied only while finishing, so it covers the exit animation.
        if (isFinishing()) {
            overrideFadeTransition();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Example: a press accepted at 5000 stores 5000. A press at 5600 is ignored, since 6000 <
        // 5600 is false. A press at exactly 6000 is also ignored because the test is strict, and a
        // press at 6001 passes.
        if (lastBackPressTime + ((long) backPressIntervalMs) < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldUseWhiteBackground() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * The returned intent carries whatever extras transitionType.toBundle() produces.
         */
        @NotNull
        public static Intent createIntent(@NotNull Context context, TransitionType transitionType) {
            Intrinsics.checkNotNullParameter((Object) context, "context");
            Intent intent = new Intent(context, D11ReactTransparentActivity.class);
            intent.putExtras(transitionType.toBundle());
            return intent;
        }
    }
}

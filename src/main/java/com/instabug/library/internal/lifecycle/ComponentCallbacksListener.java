/*
 * Extends the platform component callbacks, including trim-memory, with static default bodies for
 * the low-memory and configuration-change callbacks. They do nothing beyond requiring a non-null
 * configuration.
 */
package com.instabug.library.internal.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;


public interface ComponentCallbacksListener extends ComponentCallbacks2 {

    abstract class ComponentCallbacksDefaults {
        /**
         * There is no argument to check, so this body is empty.
         */
        public static void onLowMemory(ComponentCallbacksListener $this) {
        }

        public static void onConfigurationChanged(ComponentCallbacksListener $this, Configuration newConfig) {
            Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        }
    }
}

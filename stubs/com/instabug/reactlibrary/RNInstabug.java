/* Stand-in for the Instabug React Native SDK (not served by a registry): building it starts no reporting. */
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;

public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        public Builder(Application application, String token) {
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            return this;
        }

        public Builder setCodePushVersion(String version) {
            return this;
        }

        public void build() {
        }
    }
}

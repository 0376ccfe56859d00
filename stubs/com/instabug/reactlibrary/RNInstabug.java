/* Stand-in for the Instabug React Native SDK (not served by a registry): building it starts no reporting; it hands the application to the SDK's core. */
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application, String token) {
            this.application = application;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            return this;
        }

        public Builder setCodePushVersion(String version) {
            return this;
        }

        public void build() {
            Instabug.setApplicationContext(application);
        }
    }
}

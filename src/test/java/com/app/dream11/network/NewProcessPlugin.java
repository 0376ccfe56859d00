package com.app.dream11.network;

import java.lang.reflect.Field;

import o.GuidelineReference;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test runs as a new process of the app: the network client factory, which keeps its first
 * client for the whole process, holds none from an earlier test's application.
 */
public final class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        newProcess();
    }

    /** What the app's next start finds: no network client made yet. */
    public static void newProcess() {
        try {
            Field client = GuidelineReference.class.getDeclaredField("instance");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

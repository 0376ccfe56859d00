/*
 * Loads the mapbufferjni native library through SoLoader at most once per flag lifetime, wrapping
 * the load in a Systrace section and a pair of start and end ReactMarker events.
 */
package app;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.facebook.systrace.Systrace;

public final class MapBufferSoLoader {
    private static volatile boolean loaded;

    public static final void staticInit() {
        if (!loaded) {
            // The flag is set before the load, so a later call returns at once even if loadLibrary
            // threw.
            loaded = true;
            Systrace.beginSection(Systrace.TRACE_TAG_REACT_JAVA_BRIDGE, "ReadableMapBufferSoLoader.staticInit::load:mapbufferjni");
            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_START);
            SoLoader.loadLibrary("mapbufferjni");
            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_END);
            Systrace.endSection(Systrace.TRACE_TAG_REACT_JAVA_BRIDGE);
        }
    }
}

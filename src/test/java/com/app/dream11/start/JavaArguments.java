package com.app.dream11.start;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JS's maps and arrays as Java ones, which the start prints and a test reads (the native ones need
 * React's native library); a native map made from a Java map prints that map's values.
 */
@Implements(Arguments.class)
public class JavaArguments {
    @Implementation
    protected static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @Implementation
    protected static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    @Implementation
    protected static WritableNativeMap makeNativeMap(Map<String, Object> values) {
        return new WritableNativeMap() {
            @Override
            public String toString() {
                return String.valueOf(values);
            }
        };
    }
}

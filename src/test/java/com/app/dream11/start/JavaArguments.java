/*
 * Provides Robolectric shadows that let React's argument maps and arrays work on a plain JVM.
 * Arguments.createMap and createArray hand out React's Java-only types, and the native map and
 * array classes keep their contents in Java collections instead of the native library. The
 * writable native map and array shadows extend the plain ones. Each put or push therefore lands in
 * the same values collection that toString prints and, for maps, that getLocalMap copies.
 */
package com.app.dream11.start;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JS's maps and arrays as Java ones, which the start prints and a test reads (the native ones need
 * React's native library).
 */
@Implements(Arguments.class)
public class JavaArguments {
    @Implementation
    protected static WritableMap createMap() {
        // JavaOnlyMap is React's map backed by Java collections, so callers of Arguments.createMap
        // get a map that needs no native code.
        return new JavaOnlyMap();
    }

    @Implementation
    protected static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** React's native map keeps its values in its library, which the JVM lacks: here they are kept, and printed. */
    @Implements(NativeMap.class)
    public static class NativeMapValues {
        /**
         * A LinkedHashMap keeps keys in the order they were put, so a printed map reads in that
         * order; putting a key again replaces its value in place.
         */
        public final Map<String, Object> values = new LinkedHashMap<>();

        @Implementation
        @Override
        public String toString() {
            return values.toString();
        }
    }

    @Implements(ReadableNativeMap.class)
    public static class ReadableNativeMapValues extends NativeMapValues {
        @Implementation
        protected HashMap<String, Object> getLocalMap() {
            // Hands out a copy, so changes to it leave values alone; the copy is a HashMap, so it
            // does not keep the key order.
            return new HashMap<>(values);
        }
    }

    @Implements(WritableNativeMap.class)
    public static class WritableNativeMapValues extends ReadableNativeMapValues {
        @Implementation
        protected void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            values.put(key, value);
        }

        @Implementation
        protected void putInt(String key, int value) {
            values.put(key, value);
        }

        @Implementation
        protected void putNull(String key) {
            // The key is kept with a null value, so it prints as key=null instead of being left
            // out.
            values.put(key, null);
        }

        @Implementation
        protected void putString(String key, String value) {
            values.put(key, value);
        }

        @Implementation
        protected void putMap(String key, ReadableMap value) {
            // A nested map is stored as it is, so printing the outer map prints the inner one
            // through its own toString.
            values.put(key, value);
        }

        @Implementation
        protected void putArray(String key, ReadableArray value) {
            values.put(key, value);
        }
    }

    /** React's native array, kept and printed the same way. */
    @Implements(NativeArray.class)
    public static class NativeArrayValues {
        /**
         * Elements stay in push order, and nulls are allowed.
         */
        public final List<Object> values = new ArrayList<>();

        @Implementation
        @Override
        public String toString() {
            return values.toString();
        }
    }

    @Implements(WritableNativeArray.class)
    public static class WritableNativeArrayValues extends NativeArrayValues {
        @Implementation
        protected void pushNull() {
            values.add(null);
        }

        @Implementation
        protected void pushBoolean(boolean value) {
            values.add(value);
        }

        @Implementation
        protected void pushDouble(double value) {
            values.add(value);
        }

        @Implementation
        protected void pushInt(int value) {
            values.add(value);
        }

        @Implementation
        protected void pushString(String value) {
            values.add(value);
        }

        @Implementation
        protected void pushArray(ReadableArray value) {
            values.add(value);
        }

        @Implementation
        protected void pushMap(ReadableMap value) {
            values.add(value);
        }
    }
}

// Stand-in for react-native-gesture-handler's PointerEventsConfig (npm package, not served): which
// of a view and its children take touches.
package com.swmansion.gesturehandler.core;

public enum PointerEventsConfig {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO
}

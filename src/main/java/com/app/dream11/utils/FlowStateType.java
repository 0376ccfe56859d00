package com.app.dream11.utils;

/**
 * How a flow state is shown: in an activity of its own, or as an overlay on the current screen.
 */
public enum FlowStateType {
    ACTIVITY_STATE,
    OVERLAY_STATE
}

package com.alneren.video.models;

/**
 * Where the view hosting a player is in its life (com.alneren.video.FCVideoPlayer), in the order it
 * moves forward: made, attached to a window, resumed, paused, detached, destroyed.
 */
public enum HostState {
    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED
}

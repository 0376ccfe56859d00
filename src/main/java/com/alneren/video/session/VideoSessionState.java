package com.alneren.video.session;

/**
 * The states of a video session (com.alneren.video.FCVideoPlayer). The order counts: every state up
 * to PLAYING is one the session can still play from.
 */
public enum VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    PLAYING,
    PAUSED,
    SUSPENDED,
    RESUMED,
    FINISHED,
    ERROR
}

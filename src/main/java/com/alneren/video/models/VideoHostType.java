package com.alneren.video.models;

/** What shows a session's video (com.alneren.video.FCVideoPlayer): the phone itself, or a cast receiver. */
public enum VideoHostType {
    MOBILE,
    CAST
}

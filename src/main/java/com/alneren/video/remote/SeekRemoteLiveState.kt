package com.alneren.video.remote

/** Where a session's seek to the live edge of a cast stream stands (o/VideoSession). */
enum class SeekRemoteLiveState { IDLE, START, COMPLETED }

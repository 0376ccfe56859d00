package com.instabug.library.internal.video;

import android.net.Uri;

/** A screen recording that the SDK's reporting can clear, delete and ask about. */
public interface ScreenRecordingContract {
    void clear();

    void delete();

    Uri getAutoScreenRecordingFileUri();

    boolean isEnabled();
}

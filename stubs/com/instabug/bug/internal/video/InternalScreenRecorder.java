// Stand-in for the Instabug SDK's screen recorder (a device's screen capture, which the host can't give).
/*
 * A recording is a file in the SDK's "videos" folder, made at its start; its stop tells the
 * SDK's bus its duration, then its file.
 */
package com.instabug.bug.internal.video;

import android.net.Uri;
import android.os.Build;

import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.ScreenRecordingEvent;
import com.instabug.library.core.eventbus.ScreenRecordingEventBus;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.IOException;

public final class InternalScreenRecorder {
    private static final InternalScreenRecorder INSTANCE = new InternalScreenRecorder();

    private File file;
    private long start;
    private volatile boolean recording;

    public static InternalScreenRecorder getInstance() {
        return INSTANCE;
    }

    /** Android records the screen from 5.0 on. */
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        start = System.currentTimeMillis();
        file = new File(AttachmentManager.getNewInternalDirectory(Instabug.getApplicationContext(), "videos"), "video-" + start + ".mp4");
        try {
            file.createNewFile();
        } catch (IOException e) {
            InstabugSDKLogger.e("IBG-BR", "Couldn't start the screen recording", e);
            return;
        }
        recording = true;
        SettingsManager.getInstance().setScreenCurrentlyRecorded(true);
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        long duration = System.currentTimeMillis() - start;
        ScreenRecordingEventBus.getInstance().post(new ScreenRecordingEvent(1, null, duration));
        ScreenRecordingEventBus.getInstance().post(new ScreenRecordingEvent(0, Uri.fromFile(file), duration));
    }

    public void release() {
        recording = false;
        SettingsManager.getInstance().setScreenCurrentlyRecorded(false);
    }

    public void clear() {
        file = null;
    }

    public void delete() {
        if (file != null) {
            file.delete();
        }
    }

    public Uri getAutoScreenRecordingFileUri() {
        return file == null ? null : Uri.fromFile(file);
    }
}

/*
 * Wraps the shared InternalScreenRecorder and, while a recording runs, listens on
 * ScreenRecordingEventBus to attach the finished video to the held bug report and open the preview
 * screen. startRecording starts the recorder and subscribes once. The handler acts on each event's
 * status code and, for the final statuses, calls clear, which disposes the subscription and clears
 * the recorder. The remaining methods delegate straight to the recorder.
 */
package com.instabug.bug.screenrecording;

import android.content.Context;
import android.net.Uri;

import com.instabug.bug.BugReportHolder;
import com.instabug.bug.PreviewIntentFactory;
import com.instabug.bug.internal.video.InternalScreenRecorder;
import com.instabug.library.core.eventbus.ScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingContract;
import com.instabug.library.model.Attachment;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import io.reactivex.disposables.Disposable;

public class ScreenRecordingController implements ScreenRecordingContract {

    private static ScreenRecordingController instance;
    private Disposable recordingSubscription;

    /**
     * Creates the single shared instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static ScreenRecordingController getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingController();
        }
        return instance;
    }

    // Attach the given recording to the bug report
    private void attachRecording(Uri videoUri) {
        // Attaching is skipped when the uri is null or no bug is held. Status 4 passes null on
        // purpose, so it only opens the preview.
        if (videoUri != null && BugReportHolder.getInstance().getBug() != null) {
            BugReportHolder.getInstance().getBug().addAttachment(videoUri, Attachment.Type.EXTRA_VIDEO);
        }
    }

    // Attach the recording and open the preview
    private void attachAndReset(Uri videoUri) {
        attachRecording(videoUri);

        openPreview();
    }

    // Open the preview
    private void openPreview() {
        // The current activity serves as the context for starting the preview. If there is none,
        // the preview is silently not opened.
        Context context = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (context != null) {
            context.startActivity(PreviewIntentFactory.createIntent(context.getApplicationContext()));
        }
    }

    // Dispose the subscription if needed
    private void disposeSubscription() {
        // The field is left set after disposing. startRecording checks isDisposed, so the next
        // call still subscribes again.
        if (recordingSubscription != null && !recordingSubscription.isDisposed()) {
            recordingSubscription.dispose();
        }
    }

    public boolean isRecording() {
        return InternalScreenRecorder.getInstance().isRecording();
    }

    @Override
    public void clear() {
        disposeSubscription();

        InternalScreenRecorder.getInstance().clear();
    }

    public void startRecording() {
        InternalScreenRecorder.getInstance().startRecording();

        // Subscribes only when there is no live subscription, so repeated startRecording calls
        // never stack duplicate handlers.
        if (recordingSubscription == null || recordingSubscription.isDisposed())
            recordingSubscription = ScreenRecordingEventBus.getInstance().subscribe(screenRecordEvent -> {

                // Status 1 only stores the duration and returns before clear, so the subscription
                // stays alive for a later status.
                if (screenRecordEvent.getStatus() == 1) {

                    BugReportHolder.getInstance().setVideoDuration(screenRecordEvent.getVideoDuration());

                    return;
                }

                if (screenRecordEvent.getStatus() == 2) {

                    attachAndReset(screenRecordEvent.getVideoUri());

                } else if (screenRecordEvent.getStatus() == 0) {

                    InternalScreenRecorder.getInstance().release();

                    attachAndReset(screenRecordEvent.getVideoUri());

                } else if (screenRecordEvent.getStatus() == 4) {

                    InternalScreenRecorder.getInstance().release();

                    attachAndReset(null);

                } else if (screenRecordEvent.getStatus() == 3) {

                    InternalScreenRecorder.getInstance().release();

                } else {
                    // Statuses other than 0 to 4 are ignored and keep the subscription open.
                    // Statuses 0, 2, 3 and 4 fall through to clear below.
                    return;
                }

                // Clear subscription and recorder fields.
                clear();
            });
    }

    @Override
    public void delete() {
        InternalScreenRecorder.getInstance().delete();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalScreenRecorder.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override
    public boolean isEnabled() {
        return InternalScreenRecorder.getInstance().isEnabled();
    }
}

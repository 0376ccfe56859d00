/*
 * Turns broadcast intents that carry a download id into a stream of ids that observers can
 * subscribe to. onReceive reads the "extra_download_id" long and hands it to emitDownloadId, which
 * pushes it into a shared PublishSubject. getDownloadIds exposes that subject. completeDownloads
 * completes the subject and drops it, so the next access lazily builds a fresh one.
 */
package com.app.dream11.pdfviewer.pdfdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import io.reactivex.Observable;

public final  class PdfDownloadBroadcastReceiver extends BroadcastReceiver {

    private PublishSubject<Long> downloadIdSubject;

    public PdfDownloadBroadcastReceiver() {
        downloadIdSubject = PublishSubject.create();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default when the extra is absent, so it marks "no id". A null intent gives
        // null and is skipped the same way.
        Long extra = intent != null ? intent.getLongExtra("extra_download_id", -1L) : null;
        if (extra != null && extra != -1L) {
            emitDownloadId(extra);
        }
    }

    /**
     * Rebuilds the subject after completeDownloads cleared it, so a later emit or subscribe starts
     * a new stream.
     */
    private PublishSubject<Long> getDownloadIdSubject() {
        if (downloadIdSubject == null) {
            downloadIdSubject = PublishSubject.create();
        }
        return downloadIdSubject;
    }

    public final void emitDownloadId(long downloadId) {
        PublishSubject<Long> downloadIdSubject = getDownloadIdSubject();
        if (downloadIdSubject != null) {
            downloadIdSubject.onNext(downloadId);
        }
    }

    public final Observable<Long> getDownloadIds() {
        PublishSubject<Long> subject = getDownloadIdSubject();
        Objects.requireNonNull(subject);
        return subject;
    }

    public final void completeDownloads() {
        PublishSubject<Long> downloadIdSubject = getDownloadIdSubject();
        if (downloadIdSubject != null) {
            downloadIdSubject.onComplete();
        }
        this.downloadIdSubject = null;
    }
}

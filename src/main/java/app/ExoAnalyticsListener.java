/*
 * Listens to media3 playback analytics and bandwidth samples, logs every load, and turns load
 * failures and bitrate changes into events sent to the player view. Error events take their
 * headers and status code from ResponseInfo.Store, which CronetCookieDataSource fills. They are
 * de-duplicated per URL and status code in loadErrors, which every completed load clears. The peak
 * bitrates of the current audio track and of the other track are added into totalBitrate, which
 * reportBandwidth sends in kilobits along with the video size and track id. The view is held
 * through a WeakReference, so events are silently dropped once it is gone or release has been
 * called.
 */
package app;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.FCBaseExoPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import android.text.TextUtils;
import internal.PlayerLogger;


public final class ExoAnalyticsListener implements AnalyticsListener, BandwidthMeter.EventListener {
    private final WeakReference<FCBaseExoPlayerView> exoPlayerView;
    private final PlayerLogger logger;
    /**
     * -1 means unknown; totalBitrate stays -1 until both audioBitrate and otherBitrate are
     * non-negative.
     */
    private int totalBitrate;
    private int otherBitrate;
    private int audioBitrate;
    /**
     * Maps each URL to the last error reported for it (headers and status code as a string), and
     * is used only to suppress repeats.
     */
    private HashMap<String, Map<String, String>> loadErrors;

    public ExoAnalyticsListener(WeakReference<FCBaseExoPlayerView> exoPlayerView, PlayerLogger logger) {
        Intrinsics.checkNotNullParameter(exoPlayerView, "exoPlayerView");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.exoPlayerView = exoPlayerView;
        this.logger = logger;
        this.totalBitrate = -1;
        this.otherBitrate = -1;
        this.audioBitrate = -1;
        this.loadErrors = new HashMap<>();
    }

    /**
     * Returns the live map, so changes made by the caller affect de-duplication.
     */
    public final HashMap<String, Map<String, String>> getLoadErrors() {
        return this.loadErrors;
    }

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        // Because every completed load clears the map, a URL that fails again after any successful
        // load is reported again.
        this.loadErrors.clear();
        String uri = "" + loadEventInfo.uri.toString() + "";
        StringBuilder sb = new StringBuilder();
        sb.append("onLoadCompleted ");
        sb.append(uri);
        sb.append(" Response Headers ");
        Map<String, List<String>> map = loadEventInfo.responseHeaders;
        Intrinsics.checkNotNullExpressionValue(map, "loadEventInfo.responseHeaders");
        sb.append(map);
        log(2, "FCExoAnalyticsListener", sb.toString());
        // Here the bitrate is only seeded while it is still unknown; later changes come through
        // onDownstreamFormatChanged. A negative peak, such as the unset value -1, is skipped.
        if (mediaLoadData.trackFormat != null && -1 == this.totalBitrate) {
            Format format = mediaLoadData.trackFormat;
            Intrinsics.checkNotNull(format);
            if (format.peakBitrate >= 0) {
                updateBitrate(mediaLoadData);
            }
        }
    }

    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        String uri = "" + loadEventInfo.uri.toString() + "";
        log(2, "onLoadStarted", " " + uri + ' ');
    }

    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        String uri = "" + loadEventInfo.uri.toString() + "";
        log(2, "onLoadCanceled", " " + uri);
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        Intrinsics.checkNotNullParameter(error, "error");
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        try {
            String uri = "" + loadEventInfo.uri.toString() + "";
            ResponseInfo.Store keyline = ResponseInfo.store;
            // Looks up the entry with the same URI text that CronetCookieDataSource recorded; if
            // the lookup or any accessor throws, the catch at the end logs the stack trace and the
            // exception goes no further.
            ResponseInfo.Entry keylineData = ResponseInfo.Store.lookup(uri);
            HashMap report = new HashMap();
            report.put("responseHeaders", keylineData.getResponseHeaders());
            // The status code is stored as a string so that it can be compared with String.valueOf
            // of a later code.
            report.put("httpStatusCode", String.valueOf(keylineData.getHttpStatusCode()));
            // An error with the same status code already reported for this URL is not reported again
            boolean errorAlreadyReported = false;
            if (this.loadErrors.containsKey(uri)) {
                Map map = this.loadErrors.get(uri);
                Intrinsics.checkNotNull(map);
                if (map.containsKey("httpStatusCode")) {
                    int statusCode = keylineData.getHttpStatusCode();
                    Map map2 = this.loadErrors.get(uri);
                    Intrinsics.checkNotNull(map2);
                    // For example, a stored "404" matches a new 404, so no event is sent; a 503
                    // for the same URL replaces the entry and is reported.
                    if (String.valueOf(statusCode).equals(map2.get("httpStatusCode"))) {
                        errorAlreadyReported = true;
                    }
                }
            }
            if (!errorAlreadyReported) {
                this.loadErrors.put(uri, report);
                Map eventParams = new HashMap();
                eventParams.put("url", uri);
                eventParams.put("errorMessage", error.getMessage());
                eventParams.put("responseHeaders", keylineData.getResponseHeaders());
                // In the event the status code goes out as an Integer, unlike the string kept in
                // loadErrors.
                eventParams.put("httpStatusCode", Integer.valueOf(keylineData.getHttpStatusCode()));
                eventParams.put("cdnErrorType", keylineData.getCdnErrorType());
                eventParams.put("stackTrace", ExceptionsKt.stackTraceToString(error));
                PlayerView playerView = this.exoPlayerView.get();
                // With no view the event is dropped, but the log line below is still written.
                if (playerView != null) {
                    playerView.sendEvent("httpLoadError", eventParams);
                }
                log(2, "onLoadError", " " + uri + ' ' + error.getMessage() + " responseHeaders " + keylineData.getResponseHeaders() + " httpStatusCode " + keylineData.getHttpStatusCode());
            }
        } catch (Exception error2) {
            log(2, "onLoadError", ExceptionsKt.stackTraceToString(error2));
        }
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        // Every format change recomputes the bitrate, whereas onLoadCompleted only sets it while
        // it is unknown.
        updateBitrate(mediaLoadData);
    }

    private final void updateBitrate(MediaLoadData mediaLoadData) {
        if ((mediaLoadData != null ? mediaLoadData.trackFormat : null) != null) {
            Format format = mediaLoadData.trackFormat;
            Intrinsics.checkNotNull(format);
            // In media3, -1 marks an unset peak bitrate, which leaves all values unchanged.
            if (format.peakBitrate != -1) {
                // Track type 0 is media3's default type, 1 is audio and 2 is video; a default-type
                // track also zeroes the audio part, so the total becomes its peak alone. Other
                // types change nothing, but can still trigger a report below.
                if (mediaLoadData.trackType == 0) {
                    Format format2 = mediaLoadData.trackFormat;
                    Intrinsics.checkNotNull(format2);
                    this.otherBitrate = format2.peakBitrate;
                    this.audioBitrate = 0;
                } else if (mediaLoadData.trackType == 1) {
                    Format format3 = mediaLoadData.trackFormat;
                    Intrinsics.checkNotNull(format3);
                    this.audioBitrate = format3.peakBitrate;
                } else if (mediaLoadData.trackType == 2) {
                    Format format4 = mediaLoadData.trackFormat;
                    Intrinsics.checkNotNull(format4);
                    this.otherBitrate = format4.peakBitrate;
                }
                // A report is sent only when both parts are known. For example, audio 128000 and
                // video 2000000 give totalBitrate 2128000, reported as actualBitrate 2128.
                int audio = this.audioBitrate;
                if (audio >= 0) {
                    int other = this.otherBitrate;
                    if (other >= 0) {
                        this.totalBitrate = audio + other;
                        reportBandwidth();
                    }
                }
            }
        }
    }

    public final void release() {
        // Later callbacks still run and log, but find no view and send no events.
        this.exoPlayerView.clear();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        // Each sample sends the last computed total again, ignoring the values in the sample;
        // before any total is known this reports -1 / 1000, which is 0 in integer division.
        reportBandwidth();
    }

    private final void reportBandwidth() {
        String trackId;
        ExoPlayer exoPlayer;
        FCBaseExoPlayerView view = this.exoPlayerView.get();
        Format format = null;
        // Width and height 0 and trackId "-1" are reported when there is no view, no player or no
        // video format.
        if (!(view == null || (exoPlayer = view.getExoPlayer()) == null)) {
            format = exoPlayer.getVideoFormat();
        }
        Map eventParams = new HashMap();
        eventParams.put("width", Integer.valueOf(format != null ? format.width : 0));
        eventParams.put("height", Integer.valueOf(format != null ? format.height : 0));
        if (format != null) {
            // A null or empty format id also gives "-1".
            if (!TextUtils.isEmpty(format.id)) {
                String str = format.id;
                Intrinsics.checkNotNull((Object) str);
                trackId = str;
            } else {
                trackId = "-1";
            }
        } else {
            trackId = "-1";
        }
        eventParams.put("trackId", trackId);
        // Integer division truncates, so 2128999 is reported as 2128.
        eventParams.put("actualBitrate", Integer.valueOf(this.totalBitrate / 1000));
        PlayerView playerView = this.exoPlayerView.get();
        if (playerView != null) {
            playerView.sendEvent("bandwidthReport", eventParams);
        }
    }

    public final void log(int logLevel, String methodName, String logMessage) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        // The tag is fixed, and the method name and message are joined with a space.
        this.logger.log(logLevel, "FCExoAnalyticsListener", methodName + ' ' + logMessage);
    }

    public final int getActualBitrate() {
        // Uses the same truncated kilobit figure, which is 0 while the total is unknown.
        return this.totalBitrate / 1000;
    }
}

/*
 * Turns one SRAnalytics snapshot into a compact JSON object of log counts, drop counters, drop
 * tags and errors. Through the generic Mapper interface, map casts its input and delegates to
 * toJson, which asks buildDataTags for the drop tags and then writes each counter under a short
 * key. Any exception thrown while building the JSON is rethrown unchanged through sneakyThrow, so
 * toJson declares no checked exceptions.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitoringDataMapper implements Mapper {

    public static final Companion Companion = new Companion();

    private static final String SAMPLING_DATA_TAG = "Sampling";
    private static final String SESSION_DATA_TAG = "SessionSize";
    private static final String DISK_DATA_TAG = "DiskSize";
    private static final String SCREENSHOTS_DATA_TAG = "ScreenshotsSize";

    /**
     * Builds a JSONArray containing all the tags that identify the
     * data drops of the monitoring data.
     */
    private JSONArray buildDataTags(SRAnalytics data) {
        // Tags are appended in a fixed order: sampling, session size, disk, screenshots. For
        // example, two sampling drops plus the aggregate flag set gives ["Sampling","DiskSize"].
        JSONArray array = new JSONArray();
        if (data.getSamplingDrops() > 0L) {
            array.put(SAMPLING_DATA_TAG);
        }
        if (data.getSessionStorageViolationDrops() > 0L) {
            array.put(SESSION_DATA_TAG);
        }
        // Disk storage is a boolean flag rather than a counter, so it has a tag here but no
        // numeric key in toJson.
        if (data.getAggregateStorageViolation()) {
            array.put(DISK_DATA_TAG);
        }
        if (data.getScreenshotsStorageViolationDrops() > 0L) {
            array.put(SCREENSHOTS_DATA_TAG);
        }
        return array;
    }

    /**
     * Converts the SRAnalytics data to a JSON object.
     */
    public JSONObject toJson(SRAnalytics from) {
        try {
            JSONObject object = new JSONObject();
            JSONArray dataTags = buildDataTags(from);
            // When nothing was dropped, "dd" is left out entirely rather than sent as an empty
            // array.
            if (dataTags.length() != 0) {
                object.put("dd", dataTags); // data drops
            }

            object.put("il", from.getIbgLogsCount()); // Instabug logs

            object.put("nl", from.getNetworkLogsCount()); // network logs

            object.put("ul", from.getUserStepsCount()); // user logs

            object.put("sml", from.getScreenshotsMetadataCount()); // screenshots metadata

            // The total sums only the four log counts and excludes screenshots taken. For example,
            // 3 Instabug logs, 2 network logs, 1 user step and 4 metadata entries give 10.
            object.put("t", from.getIbgLogsCount() + from.getNetworkLogsCount() + from.getUserStepsCount()
                    + from.getScreenshotsMetadataCount()); // total_logs

            object.put("st", from.getScreenshotsCount()); // screenshots taken

            object.put("s", from.getSamplingDrops()); // sampling drop

            object.put("ss", from.getSessionStorageViolationDrops()); // session size drop

            object.put("sss", from.getScreenshotsStorageViolationDrops()); // screenshots size drop

            object.put("e", new JSONArray(from.getErrors())); // errors
            return object;
        } catch (Throwable throwable) {
            // JSONObject.put can throw the checked JSONException, which escapes here as is.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object map(Object from) {
        // Any argument that is not an SRAnalytics fails this cast with ClassCastException.
        return toJson((SRAnalytics) from);
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * The private constructor limits this member-less class to the single static instance.
         */
        private Companion() {}
    }
}

package com.alneren.video.models;

import java.util.Locale;

/**
 * How a source's stream is delivered (VideoSource's videoType): HLS, DASH or not known.
 */
public enum VideoType {
    HLS,
    DASH,
    UNKNOWN;

    /**
     * The type that JS's "deliveryType" names (o/Converters: its constant's name, in any case); when it
     * names none, or UNKNOWN, the stream's URL tells it by its manifest: ".m3u8" is HLS, ".mpd" DASH.
     */
    public static VideoType getVideoType(String deliveryType, String url) {
        for (VideoType type : values()) {
            if (type != UNKNOWN && type.name().equalsIgnoreCase(deliveryType)) {
                return type;
            }
        }
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return HLS;
        }
        return path.endsWith(".mpd") ? DASH : UNKNOWN;
    }
}

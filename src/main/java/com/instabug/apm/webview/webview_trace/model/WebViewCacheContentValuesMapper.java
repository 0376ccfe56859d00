/*
 * Converts a cache model paired with a UI trace id into the column values of one database row,
 * using the column names that WebViewCacheParser reads back.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import com.instabug.library.map.Mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheContentValuesMapper implements Mapper<Pair<WebViewCacheModel, Long>, ContentValues> {
    // The pair holds the cache model and the id of its UI trace.
    public ContentValues toContentValues(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "from");
        ContentValues contentValues = new ContentValues();
        // The null check covers only the pair, so a null model in the pair fails at its first
        // getter.
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) pair.component1();
        contentValues.put("url", webViewCacheModel.getUrl());
        contentValues.put("start_timestamp_micro", Long.valueOf(webViewCacheModel.getStartTimestampMicro()));
        contentValues.put("duration_micro", Long.valueOf(webViewCacheModel.getDurationMicro()));
        contentValues.put("vitals_json", webViewCacheModel.getVitalsJson());
        // Stored as a boolean value. The parser reads this column with getInt and treats only 1 as
        // true.
        contentValues.put("is_full_screen", Boolean.valueOf(webViewCacheModel.isFullScreen()));
        // Becomes a null column value if the pair's second element is null.
        contentValues.put("ui_trace_id", (Long) pair.component2());
        return contentValues;
    }

    @Override
    public ContentValues map(Pair<WebViewCacheModel, Long> from) {
        return toContentValues(from);
    }
}

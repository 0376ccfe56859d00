/*
 * Reads cached rows from a database cursor into WebViewCacheModel objects, the reverse of
 * WebViewCacheContentValuesMapper.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheParser implements Parser<Cursor, List<WebViewCacheModel>> {
    private final WebViewCacheModel parseRow(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and a
        // null url fails the null check on the next line.
        String string = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndex\u2026eEntry.COLUMN_TRACE_URL))");
        // Any is_full_screen value other than 1 maps to false.
        return new WebViewCacheModel(string, cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro")), cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro")), cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1, cursor.getString(cursor.getColumnIndexOrThrow("vitals_json")));
    }

    /**
     * A null cursor gives null and an empty one gives an empty list. Rows are read from the
     * cursor's current position onward, and the cursor is not closed here.
     */
    public List<WebViewCacheModel> parseCursor(Cursor cursor) {
        ArrayList arrayList = null;
        if (cursor != null) {
            arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                arrayList.add(parseRow(cursor));
            }
        }
        return arrayList;
    }

    @Override
    public List<WebViewCacheModel> parse(Cursor cursor) {
        return parseCursor(cursor);
    }
}

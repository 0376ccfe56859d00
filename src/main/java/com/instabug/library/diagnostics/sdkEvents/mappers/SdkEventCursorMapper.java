/*
 * Turns the rows of a database cursor into SdkEvent objects, reading each row's key and count
 * columns by the names given by SdkEventsEntry; fromCursor walks every row through readEvent and
 * closes the cursor when it is done.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.instabug.library.diagnostics.diagnostics_db.SdkEventsEntry;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

public final class SdkEventCursorMapper {

    @Nullable
    public final List<SdkEvent> fromCursor(@Nullable Cursor cursor) {
        if (cursor == null) return null;

        try {
            List<SdkEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                SdkEvent event = readEvent(cursor);
                if (event != null) {
                    events.add(event);
                }
            }
            // An empty result comes back as null, not as an empty list, so callers must check for
            // null.
            List<SdkEvent> res = events.isEmpty() ? null : events;
            return res;
        } finally {
            // The cursor is closed even when a column lookup throws, so the caller must not use it
            // after this call.
            cursor.close();
        }
    }

    @Nullable
    private SdkEvent readEvent(@Nullable Cursor cursor) {
        if (cursor == null) return null;
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, which
        // ends the whole read.
        return new SdkEvent(
                cursor.getString(cursor.getColumnIndexOrThrow((String) SdkEventsEntry.INSTANCE.getColumnKey().getFirst())),
                cursor.getInt(cursor.getColumnIndexOrThrow((String) SdkEventsEntry.INSTANCE.getColumnCount().getFirst()))
        );
    }
}

/*
 * Stores and reads WebView trace rows in the apm_web_view_trace table through a DatabaseManager.
 * Models are turned into ContentValues by a mapper, and cursors into model lists by a parser. Rows
 * point to UI traces through ui_trace_id, so the session-scoped methods reach session_id through
 * apm_ui_traces. Errors thrown by the delete, insert and query calls are logged, reported as
 * non-fatal, and turned into a neutral return: 0 deleted rows, -1 for insert, or null for queries.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheContentValuesMapper;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheParser;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class WebViewTraceDatabaseHandler implements WebViewCacheHandler {
    private final DatabaseManager database;
    private final InternalLogger logger;
    /**
     * Receives the model paired with the UI trace id passed to insert, so each stored row carries
     * that link.
     */
    private final Mapper<Pair<WebViewCacheModel, Long>, ContentValues> mapper;
    private final Parser<Cursor, List<WebViewCacheModel>> parser;

    public WebViewTraceDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this(databaseManager, logger, new WebViewCacheContentValuesMapper(), new WebViewCacheParser());
    }

    public WebViewTraceDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger,
                                       Mapper<Pair<WebViewCacheModel, Long>, ContentValues> modelContentValuesMapper,
                                       Parser<Cursor, List<WebViewCacheModel>> cursorParser) {
        this.database = databaseManager;
        this.logger = logger;
        this.mapper = modelContentValuesMapper;
        this.parser = cursorParser;
    }

    private final void logError(Throwable error) {
        logger.logError("APM WebViewTraces Database error", error);
        IBGDiagnostics.reportNonFatal(error, "APM WebViewTraces Database error");
    }

    private final SQLiteDatabaseWrapper openDatabase() {
        return this.database.openDatabase();
    }

    /**
     * Reads session_id from the first row, returning null when the cursor is empty or has no such
     * column. The finally block closes the cursor in every case, including when reading throws.
     */
    private final String readSessionId(Cursor cursor) {
        String sessionId;
        try {
            String str = null;
            Cursor cursor2 = cursor.moveToFirst() ? cursor : null;
            if (cursor2 != null) {
                Integer sessionIdColumn = cursor.getColumnIndex("session_id");
                Integer num = sessionIdColumn.intValue() >= 0 ? sessionIdColumn : null;
                if (num != null) {
                    int idx = num.intValue();
                    str = cursor.getString(idx);
                }
            }
            sessionId = str;
        } finally {
            cursor.close();
        }
        return sessionId;
    }

    private final String sessionFilterClause() {
        // The three placeholders are bound in order as the session id, the session id again and
        // the limit. The first subquery selects the session's rows through its UI traces, and the
        // second lists that session's highest-id rows up to the limit, which are kept. Example: a
        // session with 5 rows and a limit of 3 loses its 2 lowest ids.
        return "ui_trace_id IN (SELECT id FROM " + "apm_ui_traces" + " WHERE " + "session_id" + " = ? ) AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)";
    }

    // Keeps only the newest {@code limit} traces.
    @Override // com.instabug.apm.webview.webview_trace.handler.WebViewCacheHandler
    public int deleteExceeding(int limit) {
        openDatabase();
        try {
            SQLiteDatabaseWrapper db = openDatabase();
            StringBuilder sb = new StringBuilder("id NOT IN (SELECT id FROM ");
            sb.append("apm_web_view_trace");
            sb.append(" ORDER BY id DESC  LIMIT ?)");
            // Newest means highest id here. Example: with 10 rows and a limit of 4, the 6 rows
            // outside the top 4 ids are deleted and 6 is returned. A limit of 0 makes the subquery
            // empty, so every row is deleted.
            return db.delete("apm_web_view_trace", sb.toString(), new String[]{String.valueOf(limit)});
        } catch (Throwable th) {
            logError(th);
            return 0;
        }
    }

    // Keeps only the newest {@code limit} traces of the given session.
    @Override
    public int deleteSessionExceeding(String sessionId, int limit) {
        openDatabase();
        try {
            SQLiteDatabaseWrapper db = openDatabase();
            return db.delete("apm_web_view_trace",
                    sessionFilterClause(), new String[]{sessionId, sessionId, String.valueOf(limit)});
        } catch (Throwable th) {
            logError(th);
            return 0;
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.handler.WebViewCacheHandler
    public long insert(WebViewCacheModel webViewModel, long uiTraceId) {
        SQLiteDatabaseWrapper db = openDatabase();
        try {
            return db.insert("apm_web_view_trace", null,
                    mapper.map(TuplesKt.to(webViewModel, uiTraceId)));
        } catch (Throwable th) {
            logError(th);
            return -1L;
        }
    }

    @Override
    public List getByUiTraceId(long uiTraceId) {
        SQLiteDatabaseWrapper db = openDatabase();
        try {
            Cursor query = db.query("apm_web_view_trace", null, "ui_trace_id = ?",
                    new String[]{String.valueOf(uiTraceId)}, null, null, null);
            try {
                // The cursor is closed even if the parser throws; the exception then reaches the
                // outer catch, and null is returned.
                return this.parser.parse(query);
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        } catch (Throwable th) {
            logError(th);
            return null;
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.handler.WebViewCacheHandler
    public void deleteAll() {
        SQLiteDatabaseWrapper db = openDatabase();
        try {
            // A null where clause deletes every row in the table, across all sessions and UI
            // traces.
            db.delete("apm_web_view_trace", null, null);
        } catch (Throwable th) {
            logError(th);
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.handler.WebViewCacheHandler
    public String getSessionIdByUiTraceId(long uiTraceId) {
        SQLiteDatabaseWrapper db = openDatabase();
        try {
            Cursor cursor = db.query("apm_ui_traces", new String[]{"session_id"},
                    "id = ?",
                    new String[]{String.valueOf(uiTraceId)}, null, null, null);
            // readSessionId takes over the cursor and closes it; a null cursor yields a null
            // session id.
            return cursor != null ? readSessionId(cursor) : null;
        } catch (Throwable th) {
            logError(th);
            return null;
        }
    }
}

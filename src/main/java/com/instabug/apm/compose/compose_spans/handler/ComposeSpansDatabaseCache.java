/*
 * Keeps serialized compose spans in the apm_compose_spans SQLite table through a DatabaseManager.
 * An injected mapper turns a (model, sessionId) pair into ContentValues for inserts, and an
 * injected parser turns a query Cursor into a list. Every operation catches any throwable, logs
 * and reports it, then returns a neutral value (nothing, null, -1 or 0) instead of propagating.
 * Both trim queries treat a larger span_id as newer and keep only the highest ids.
 */
package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;

public final class ComposeSpansDatabaseCache implements ComposeSpansCacheHandler {
    private final DatabaseManager databaseManager;
    private final Mapper modelContentValuesMapper;
    private final Parser cursorParser;
    private final InternalLogger logger;

    public ComposeSpansDatabaseCache(DatabaseManager databaseManager, Mapper modelContentValuesMapper, Parser cursorParser, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.modelContentValuesMapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    /**
     * The database is requested from the manager on every call, not held in a field.
     */
    private final SQLiteDatabaseWrapper openDatabase() {
        SQLiteDatabaseWrapper openDatabase = this.databaseManager.openDatabase();
        return openDatabase;
    }

    /**
     * Shared by every catch block: one internal log entry plus one non-fatal diagnostics report.
     */
    private final void logDatabaseError(Throwable th) {
        this.logger.logError("ComposeSpans Database error", th);
        IBGDiagnostics.reportNonFatal(th, "ComposeSpans Database error");
    }

    @Override
    public void clearSpans() {
        try {
            // A null where clause deletes every row, across all sessions.
            openDatabase().delete("apm_compose_spans", null, null);
        } catch (Throwable th) {
            logDatabaseError(th);
        }
    }

    @Override
    public void deleteOldestSpans(int limit) {
        try {
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            // Keeps the `limit` rows with the largest span_id across all sessions and deletes the
            // rest. For example, with limit 1000 and 1200 rows, the 200 lowest ids go. A limit of
            // 0 empties the table.
            openDatabase.delete("apm_compose_spans", "span_id NOT IN (SELECT span_id FROM apm_compose_spans ORDER BY span_id DESC  LIMIT ?)", new String[]{String.valueOf(limit)});
        } catch (Throwable th) {
            logDatabaseError(th);
        }
    }

    @Override
    public List getSpansBySession(String sessionId) {
        try {
            // Null columns selects all columns. The finally block closes the cursor even when
            // parsing throws.
            Cursor query = openDatabase().query("apm_compose_spans", null, "session_id = ?", new String[]{sessionId}, null, null, null);
            try {
                return (List) this.cursorParser.parse(query);
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        } catch (Throwable th) {
            logDatabaseError(th);
            // Callers receive null on any database or parse failure.
            return null;
        }
    }

    @Override
    public long insertSpan(ComposeSpansCacheModel model, String sessionId) {
        try {
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            // Returns the new row id. It returns -1 either when SQLite's insert fails or when
            // opening or mapping throws.
            return openDatabase.insert("apm_compose_spans", null, (ContentValues) this.modelContentValuesMapper.map(new Pair<>(model, sessionId)));
        } catch (Throwable th) {
            logDatabaseError(th);
            return -1L;
        }
    }

    @Override
    public int trimSessionSpans(String sessionId, int limit) {
        try {
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            // The session id is bound twice: once for the outer filter and once for the subquery.
            // The method returns the number of rows deleted. For example, a session holding 250
            // rows with limit 200 loses its 50 lowest ids and returns 50.
            return openDatabase.delete("apm_compose_spans", "session_id = ? AND span_id NOT IN (SELECT span_id FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id DESC  LIMIT ?)", new String[]{sessionId, sessionId, String.valueOf(limit)});
        } catch (Throwable th) {
            logDatabaseError(th);
            return 0;
        }
    }
}

/*
 * Exposes stored session fields to another app through a read-only content provider query.
 * onCreate loads the expected request URI and the key-value store. A query must use exactly that
 * URI and a projection. It gets a single-row cursor only when SSO is enabled in storage, the
 * calling package's first signature equals a configured value, and a non-blank refresh token is
 * stored. Delete, insert and update change nothing.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.app.dream11.R;

import java.util.ArrayList;

import common.ComponentHolder;
import common.KeyValueStorage;
import common.SignatureVerifier;
import common.TextChecks;

public class DataShareService extends ContentProvider {
    /**
     * Holds its initial value if onCreate fails before the resource is read.
     */
    private String contentUri = "";
    /**
     * Stays null if the storage lookup in onCreate throws; isSsoEnabled and queryUserData both
     * check for null before reading.
     */
    private KeyValueStorage store;

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Any exception here is swallowed, leaving both fields at their initial values.
        try {
            Context context = getContext();
            this.contentUri = getContext().getResources().getString(R.string.sso_consumer_request_uri);
            this.store = ComponentHolder.from(context).getStorage().get();
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Matches on the URI's full string form, so the same path with an added query or fragment
        // is refused; a null projection is refused because the columns define the cursor.
        if (uri == null || projection == null || !this.contentUri.equals(uri.toString())) {
            return null;
        }
        return queryUserData(projection);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    private Cursor queryUserData(String[] columns) {
        // Checks run in order: SSO flag, then caller signature, then refresh token; failing any
        // one returns null rather than an empty cursor.
        if (!isSsoEnabled() || !isCallerAllowed()) {
            return null;
        }
        KeyValueStorage secureStore = this.store;
        if (secureStore == null || TextChecks.isBlank(secureStore.getString("refresh_token", ""))) {
            return null;
        }
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        // One cell per requested column, in request order; an unrecognised name leaves its cell
        // null, and a repeated name is filled each time.
        Object[] row = new String[columns.length];
        int i = 0;
        while (i < row.length) {
            try {
                String column = columns[i];
                // A string switch by hash then equals; a different name with the same hash fails
                // equals and leaves its cell null.
                switch (column.hashCode()) {
                    case -1938933922:
                        if (column.equals("access_token")) {
                            row[i] = this.store.getString("access_token", "");
                            break;
                        }
                        break;
                    case -1432035435:
                        if (column.equals("refresh_token")) {
                            row[i] = this.store.getString("refresh_token", "");
                            break;
                        }
                        break;
                    case -1068855134:
                        if (column.equals("mobile")) {
                            row[i] = this.store.getString("mobile", "");
                            break;
                        }
                        break;
                    case -175906003:
                        if (column.equals("team_name")) {
                            row[i] = this.store.getString("team_name", "");
                            break;
                        }
                        break;
                    case -147132913:
                        if (column.equals("user_id")) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // user_id is stored as an int and returned as decimal text, so an
                            // absent value reads as "0".
                            stringBuilder.append(this.store.getInt("user_id", 0));
                            stringBuilder.append("");
                            row[i] = stringBuilder.toString();
                            break;
                        }
                        break;
                    case -110086457:
                        if (column.equals("user_full_name")) {
                            row[i] = this.store.getString("user_full_name", "");
                            break;
                        }
                        break;
                    case 761147550:
                        if (column.equals("email_id")) {
                            row[i] = this.store.getString("email_id", "");
                            break;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            i++;
        }
        // The cursor always has exactly one row.
        matrixCursor.addRow(row);
        return matrixCursor;
    }

    // Only a caller whose first signature matches the expected one is allowed
    private boolean isCallerAllowed() {
        // Returns false when there is no calling package, when it has no signatures, or when any
        // step throws.
        boolean z = false;
        try {
            String string = getContext().getString(R.string.sso_consumer_signature);
            if (getCallingPackage() != null) {
                ArrayList<String> signatures = SignatureVerifier.getSignatures(getContext(), getCallingPackage());
                if (signatures.size() > 0) {
                    if (string.equals(signatures.get(0))) {
                        z = true;
                    }
                }
                return z;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * An absent flag reads as false, so SSO sharing is off unless it was stored as true.
     */
    private boolean isSsoEnabled() {
        return this.store != null && this.store.getBoolean("is_sso_enabled", false);
    }
}

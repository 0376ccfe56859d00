/*
 * Persists a single NetworkDiagnosticsWrapper as a string under the key
 * "network_diagnostics_wrapper" in the "instabug" SharedPreferences file, using
 * NetworkDiagnosticsSerializer to convert it both ways. The preferences and one shared editor are
 * resolved only once, in the constructor, from the context supplier. If the supplier returns null,
 * both stay null for the life of the object: save and clear then do nothing, and load returns a
 * fresh wrapper with empty stats.
 */
package com.instabug.library.networkDiagnostics.caching;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSerializer;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsStats;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

import o.ZeroArgFunction;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsCacheImpl implements NetworkDiagnosticsCache {
    private final ZeroArgFunction contextProvider;

    /**
     * The single editor is reused by save and clear; each of them commits its own change right
     * away.
     */
    private SharedPreferences.Editor editor;

    private SharedPreferences preferences;

    public NetworkDiagnosticsCacheImpl(ZeroArgFunction ctxGetter) {
        Intrinsics.checkNotNullParameter(ctxGetter, "ctxGetter");
        this.contextProvider = ctxGetter;
        Context context = (Context) ctxGetter.invoke();
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.preferences = context != null ? context.getSharedPreferences("instabug", 0) : null;
        SharedPreferences sharedPreferences = this.preferences;
        this.editor = sharedPreferences != null ? sharedPreferences.edit() : null;
    }

    @Override // com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
    public void save(NetworkDiagnosticsWrapper networkDiagnosticsWrapper) {
        Intrinsics.checkNotNullParameter(networkDiagnosticsWrapper, "networkDiagnosticsWrapper");
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putString("network_diagnostics_wrapper", NetworkDiagnosticsSerializer.serialize(networkDiagnosticsWrapper));
            if (updatedEditor != null) {
                // commit writes synchronously and blocks the calling thread until the value is
                // stored.
                updatedEditor.commit();
            }
        }
    }

    @Override // com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
    public NetworkDiagnosticsWrapper load() {
        String string;
        NetworkDiagnosticsWrapper wrapper;
        SharedPreferences sharedPreferences = this.preferences;
        // Falls through to the default in three cases: there are no preferences, nothing is stored
        // (the lookup default is then handed to deserialize), or deserialize returns null.
        if (sharedPreferences != null && (string = sharedPreferences.getString("network_diagnostics_wrapper", "")) != null && (wrapper = NetworkDiagnosticsSerializer.deserialize(string)) != null) {
            return wrapper;
        }
        // Internal and external stats are built as separate objects from identical arguments, so
        // updating one never changes the other.
        NetworkDiagnosticsStats internalStats = new NetworkDiagnosticsStats(null, 0, 0, 7, null);
        NetworkDiagnosticsStats externalStats = new NetworkDiagnosticsStats(null, 0, 0, 7, null);
        return new NetworkDiagnosticsWrapper(internalStats, externalStats);
    }

    @Override // com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
    public void clear() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            // Only this key is removed; any other values in the "instabug" file are kept.
            SharedPreferences.Editor updatedEditor = editor.remove("network_diagnostics_wrapper");
            if (updatedEditor != null) {
                updatedEditor.commit();
            }
        }
    }
}

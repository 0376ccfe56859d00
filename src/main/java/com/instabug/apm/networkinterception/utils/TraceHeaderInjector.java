/*
 * Adds the wrapper's injectable trace header to an outgoing URLConnection, if the wrapper has one.
 * The work runs inside a try block whose outcome is captured as a Result. Any Throwable, such as
 * the IllegalStateException that addRequestProperty throws on an already connected connection, is
 * reported to diagnostics as a non-fatal and never reaches the caller.
 */
package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;

import kotlin.Pair;
import runtime.Result;

import runtime.ResultUtils;
import o.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public abstract class TraceHeaderInjector {
    public static final void injectTraceHeader(URLConnection connection, APMNetworkLogWrapper networkLogWrapper) {
        Object result;
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(networkLogWrapper, "networkLogWrapper");
        try {
            Result.Companion companion = Result.Companion;
            Pair<String, String> injectableHeader = networkLogWrapper.getInjectableHeader();
            UnitValue unit;
            // With no header pair nothing is added and the result holds null, which still counts
            // as success.
            if (injectableHeader != null) {
                connection.addRequestProperty(injectableHeader.component1(), injectableHeader.component2());
                unit = UnitValue.INSTANCE;
            } else {
                unit = null;
            }
            result = Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultUtils.createFailure(th));
        }
        // Only a captured failure has an exception here; both success cases give null.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"");
        }
    }
}

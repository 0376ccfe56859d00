/*
 * Picks a session directory's analytics file for the file store. The untyped invoke casts its
 * argument to SessionDirectory and returns that directory's analytics file.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;


public final class AnalyticsFileMapper implements FileSelector {
    public File toAnalyticsFile(final SessionDirectory input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return input.getAnalyticsFile();
    }

    @Override
    public Object invoke(final Object obj) {
        return toAnalyticsFile((SessionDirectory) obj);
    }
}

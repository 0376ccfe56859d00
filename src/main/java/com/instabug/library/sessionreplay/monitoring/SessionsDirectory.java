/*
 * Lays out the sr-monitoring folder under a parent directory, with one subfolder per session named
 * by its id. The factory finds the parent through a context getter and a root-dir getter. The id
 * set by setCurrentSpanId before create becomes the new directory's current session. Every other
 * subfolder is reported as an old span directory, and a missing context or root gives no directory
 * at all.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.util.extenstions.FileExt;
import com.instabug.library.util.extenstions.LoggingExt;
import com.instabug.library.util.extenstions.ResultExt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import runtime.Result;

import o.PopupMenuCompat;
import o.ZeroArgFunction;
import o.CollectionFunctions;
import o.updateHoveredVirtualView;
import kotlin.jvm.internal.Intrinsics;

public final class SessionsDirectory extends SpansDirectory {
    /**
     * May be null. Then there is no current session directory, and every subfolder counts as old.
     */
    private final String currentSessionId;

    /**
     * @param currentSessionId The ID of the current span.
     * @param parent           The parent file.
     */
    public SessionsDirectory(
            final String currentSessionId,
            final Directory parent) {
        // The folder name is fixed under the given parent; currentSessionId itself is not
        // null-checked.
        super(parent, "sr-monitoring");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.currentSessionId = currentSessionId;
    }

    @Override
    public Directory currentSpanDirectory() {
        return getCurrentSession();
    }

    public SessionDirectory getCurrentSession() {
        String str = this.currentSessionId;
        if (str != null) {
            // A new SessionDirectory object, named after the id under this folder, is built on
            // each call.
            return new SessionDirectory(str, this);
        }
        return null;
    }

    private static final boolean isOtherSessionDirectory(final SessionsDirectory sessionsDirectory, final File file) {
        Intrinsics.checkNotNullParameter(sessionsDirectory, "$this_runCatching");
        // Keeps subdirectories whose name differs from the current id and skips plain files. With
        // a null current id, every subdirectory passes.
        return file.isDirectory() && !Intrinsics.areEqual((Object) file.getName(), (Object) sessionsDirectory.currentSessionId);
    }

    /**
     * @return A list containing all old spans directories within the current monitoring directory.
     */
    @Override
    public List oldSpansDirectories() {
        Object result;
        try {
            Result.InstrumentAction action = Result.Companion;
            // File.listFiles returns null when the listing cannot be made, and that case becomes
            // an empty list below.
            File[] listFiles = listFiles(file -> isOtherSessionDirectory(this, file));
            List list = null;
            if (listFiles != null) {
                ArrayList arrayList = new ArrayList(listFiles.length);
                for (File file : listFiles) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue((Object) name, "file.name");
                    arrayList.add(new SessionDirectory(name, this));
                }
                list = arrayList;
            }
            if (list == null) {
                list = CollectionFunctions.valueOf();
            }
            result = Result.constructor_impl(list);
        } catch (Throwable th) {
            Result.InstrumentAction action2 = Result.Companion;
            result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(th));
        }
        // On any thrown error, ResultExt.getOrReportError is given the failure, an empty list as
        // the fallback and a monitoring log message under the IBG-SR tag.
        return (List) ResultExt.getOrReportError(result, CollectionFunctions.valueOf(), LoggingExt.toLogMessage("[Monitoring] Error retrieving monitoring old spans directories"), false, "IBG-SR", 4, null);
    }

    public static final class SessionsDirectoryFactory implements SpansDirectoryFactory {
        private final ZeroArgFunction contextGetter;
        /**
         * Read at each create, so setCurrentSpanId must run before create for the new directory to
         * get the id. Directories created earlier keep the id they were built with.
         */
        private String currentSessionId;
        private final updateHoveredVirtualView rootDirGetter;

        public SessionsDirectoryFactory(
                final ZeroArgFunction contextGetter,
                final updateHoveredVirtualView rootDirGetter) {
            Intrinsics.checkNotNullParameter(contextGetter, "ctxGetter");
            Intrinsics.checkNotNullParameter(rootDirGetter, "rootDirGetter");
            this.contextGetter = contextGetter;
            this.rootDirGetter = rootDirGetter;
        }

        public SessionsDirectory create() {
            File file;
            // A null context, or a null root from rootDirGetter, both end in a null result, so
            // callers must handle getting no directory.
            Context context = (Context) this.contextGetter.invoke();
            if (context != null) {
                file = (File) this.rootDirGetter.invoke(context);
            } else {
                file = null;
            }
            Directory resolved;
            if (file != null) {
                resolved = FileExt.toDirectory(file);
            } else {
                resolved = null;
            }
            Directory parentDirectory = resolved;
            if (parentDirectory != null) {
                return new SessionsDirectory(this.currentSessionId, parentDirectory);
            }
            return null;
        }

        @Override
        public Directory invoke() {
            return create();
        }

        @Override
        public void setCurrentSpanId(final String str) {
            // Accepts null, which gives later directories no current session.
            this.currentSessionId = str;
        }
    }
}

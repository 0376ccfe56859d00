package com.instabug.library.internal.filestore;

import java.io.File;
import java.util.List;

/**
 * A file-store directory that holds one child directory a span (such as a session): the running
 * span's directory and those of the spans before it.
 */
public abstract class SpansDirectory<T extends Directory> extends Directory {
    public SpansDirectory(File parent, String name) {
        super(parent, name);
    }

    public abstract T currentSpanDirectory();

    public abstract List<T> oldSpansDirectories();
}

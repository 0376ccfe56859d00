package com.instabug.library.internal.filestore;

import kotlin.jvm.functions.Function0;

/**
 * Makes a spans directory for the span last set (null while the directory can't be had).
 */
public interface SpansDirectoryFactory<T extends Directory> extends Function0<T> {
    void setCurrentSpanId(String spanId);
}

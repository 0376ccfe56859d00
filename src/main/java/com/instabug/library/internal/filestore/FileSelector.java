package com.instabug.library.internal.filestore;

import java.io.File;
import kotlin.jvm.functions.Function1;

/** Picks the file of a directory that an operation reads or writes. */
public interface FileSelector<D extends Directory> extends Function1<D, File> {
}

package com.instabug.library.internal.filestore;

import java.io.File;

/**
 * A directory of the SDK's file store: a File that names a directory.
 */
public class Directory extends File {
    public Directory(String path) {
        super(path);
    }

    public Directory(File parent, String name) {
        super(parent, name);
    }
}

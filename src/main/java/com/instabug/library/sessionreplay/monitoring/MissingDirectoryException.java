/*
 * Exception reporting that a named directory does not exist.
 */
package com.instabug.library.sessionreplay.monitoring;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        super(directoryName + " Doesn't exist.");
    }
}

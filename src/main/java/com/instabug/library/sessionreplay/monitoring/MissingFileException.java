/*
 * Exception reporting that a named file does not exist.
 */
package com.instabug.library.sessionreplay.monitoring;

public final class MissingFileException extends Exception {
    public MissingFileException(String fileName) {
        super(fileName + " Doesn't exist.");
    }
}

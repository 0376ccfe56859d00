package app;

/** Told how much of a request body is written (app/ProgressRequestBody): bytes so far, of all, and whether all are. */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}

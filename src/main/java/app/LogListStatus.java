package app;

/**
 * The outcome of loading the certificate-transparency log list; Invalid outcomes say what failed.
 */
public abstract class LogListStatus {
    LogListStatus() {
    }

    public abstract static class Invalid extends LogListStatus {
    }
}

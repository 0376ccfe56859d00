/*
 * Per-user log that forwards write, read, clear and getName to a replaceable LogStore. It starts
 * on a shared NoOp store that drops writes and returns null. setUser closes the current store and,
 * for a non-null user, opens a FileBackedLogStore on that user's "userlog" session file.
 */
package app;

import java.io.File;

public class LogFile {
    private static final NoOp NO_OP = new NoOp();
    private final SessionFileLocator fileLocator;
    private LogStore delegate;

    static final class NoOp implements LogStore {
        private NoOp() {
        }

        @Override
        public void write(long j, String str) {
        }

        @Override
        public byte[] read() {
            return null;
        }

        @Override
        public void clear() {
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public void close() {
        }
    }

    public LogFile(SessionFileLocator fileLocator) {
        this.fileLocator = fileLocator;
        this.delegate = NO_OP;
    }

    public LogFile(SessionFileLocator fileLocator, String str) {
        this(fileLocator);
        setUser(str);
    }

    public final void setUser(String str) {
        // The old store is closed before being replaced; a null user leaves the shared NoOp, whose
        // close does nothing.
        this.delegate.close();
        this.delegate = NO_OP;
        if (str != null) {
            setDelegate(getFile(str), 65536);
        }
    }

    public void write(long j, String str) {
        this.delegate.write(j, str);
    }

    public byte[] read() {
        return this.delegate.read();
    }

    public String getName() {
        return this.delegate.getName();
    }

    public void clear() {
        this.delegate.clear();
    }

    /**
     * Replaces the store directly without closing the current one, unlike setUser.
     */
    void setDelegate(File file, int i) {
        this.delegate = new FileBackedLogStore(file, i);
    }

    private File getFile(String str) {
        return this.fileLocator.getSessionFile(str, "userlog");
    }
}

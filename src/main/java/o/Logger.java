package o;

import java.util.logging.Level;

public interface Logger {
    void log(Level level, String str);

    void log(Level level, String str, Throwable th);

    public static class Factory {
        public static Logger create() {
            // Uses the platform logger when components are available, otherwise a new console
            // logger printing to standard output.
            return PlatformComponents.isAvailable() ? PlatformComponents.get().logger : new ConsoleLogger();
        }
    }

    public static class ConsoleLogger implements Logger {
        @Override // o.Logger
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override // o.Logger
        public void log(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            // The stack trace follows the message on standard output; a null throwable throws
            // NullPointerException here.
            throwable.printStackTrace(System.out);
        }
    }
}

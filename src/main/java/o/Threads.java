/*
 * Creates a Thread that runs a ZeroArgFunction block, applies the optional settings and may start
 * it. $values fills in default arguments selected by a bit mask, then delegates.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class Threads {

    // Each set bit in mask replaces the matching argument with its default value.
    public static Thread $values(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, ZeroArgFunction block, int mask) {
        // For example, mask 3 forces start to true and daemon to false, while the remaining
        // arguments keep the values the caller passed.
        if ((mask & 1) != 0) {
            start = true;
        }
        return Instrument(start, (mask & 2) != 0 ? false : daemon, (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? -1 : priority, block);
    }

    public static final Thread Instrument(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, final ZeroArgFunction<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        if (daemon) {
            thread.setDaemon(true);
        }
        // Zero or negative values, including the -1 default, leave the thread's inherited priority
        // untouched.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        // Start comes last so every setting is in place before run executes; setDaemon after start
        // would throw IllegalThreadStateException.
        if (start) {
            thread.start();
        }
        return (Thread) thread;
    }
}

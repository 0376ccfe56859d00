package com.instabug.library.sessionreplay.configurations;

/**
 * The session-replay settings that the monitoring codes read, one flag a code (a false flag gives
 * its code).
 */
public interface SRConfigurationProvider {
    boolean flag511();

    boolean flag512();

    boolean flag521();

    boolean flag522();

    boolean flag531();

    boolean flag532();

    boolean flag541();

    boolean flag542();

    boolean flag543();
}

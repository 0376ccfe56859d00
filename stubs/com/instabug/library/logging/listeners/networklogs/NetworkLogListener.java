/* Stand-in for the Instabug SDK's network log listener (not served by a registry). */
package com.instabug.library.logging.listeners.networklogs;

public interface NetworkLogListener {
    NetworkLogSnapshot onNetworkLogCaptured(NetworkLogSnapshot networkLog);
}

package com.instabug.apm.networkinterception.repository;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

/**
 * Keeps what the app registered for the intercepted network logs: its network-log listener, null
 * while none is set.
 */
public interface NetworkInterceptionRepository {
    NetworkLogListener getNetworkLogListener();
}

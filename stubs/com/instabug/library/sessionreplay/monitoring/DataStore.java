// Stand-in for the Instabug SDK (not served by any registry): the session replay's store of what
// its monitoring keeps (MonitoringDataStore, left out, is the SDK's file-backed one).
package com.instabug.library.sessionreplay.monitoring;

public interface DataStore {
    void storeObject(Object t);
}

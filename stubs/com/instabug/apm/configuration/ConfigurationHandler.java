// Stand-in for the Instabug SDK (not served by any registry): a feature's handler of its part of
// the configuration the backend sends.
package com.instabug.apm.configuration;

import org.json.JSONObject;

public interface ConfigurationHandler {
    void handleConfiguration(JSONObject json);

    void reset();
}

// Stand-in for the Instabug SDK (not served by any registry): a feature's parser of the feature
// configuration the backend sends.
package com.instabug.apm.configuration;

import org.json.JSONObject;

public interface FeatureConfigurationHandler {
    void parseConfigurations(JSONObject configs);

    void reset();
}

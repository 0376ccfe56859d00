package com.app.dream11.model;

/**
 * REST model that HttpInterface returns or sends; o.ClientConfigLoader reads the same shape from the
 * app's clientConfig.json: its config data.
 */
public class ClientConfigResponse {
    private ConfigData configData;

    public ConfigData getConfigData() {
        return configData;
    }
}

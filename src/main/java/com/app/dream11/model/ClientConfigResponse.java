package com.app.dream11.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * REST model that HttpInterface returns or sends; o.ClientConfigLoader reads the same shape from the
 * app's clientConfig.json: its config data.
 */
public class ClientConfigResponse {
    private JsonObject configData;

    public ConfigData getConfigData() {
        return configData == null ? null : new Gson().fromJson(configData, ConfigData.class);
    }

    /** The config data as it was handed out, each switch of it (what common.AppConfig reads). */
    public JsonObject getConfigJson() {
        return configData == null ? new JsonObject() : configData;
    }
}

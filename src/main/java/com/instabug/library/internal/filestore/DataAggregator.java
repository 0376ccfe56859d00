package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/** Gathers the JSON records read from the store into one result. */
public interface DataAggregator<T> {
    void aggregate(JSONObject data);

    T getResult();
}

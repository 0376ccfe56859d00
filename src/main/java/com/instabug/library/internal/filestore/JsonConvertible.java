package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/** A record that the file store writes as JSON. */
public interface JsonConvertible {
    JSONObject toJson();
}

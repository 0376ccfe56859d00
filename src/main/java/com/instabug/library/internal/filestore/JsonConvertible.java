package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/** A record that the file store writes as JSON. Written from SRAnalytics. */
public interface JsonConvertible {
    JSONObject toJson();
}

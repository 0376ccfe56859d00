package com.app.dream11.model;

/**
 * REST model that HttpInterface returns or sends; its callers in the build read no field yet.
 */
public class TokenRequest {
}

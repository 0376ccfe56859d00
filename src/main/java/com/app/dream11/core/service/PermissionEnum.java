package com.app.dream11.core.service;

/** The answer to a runtime permission request. */
public enum PermissionEnum {
    SUCCESS,
    DENIED
}

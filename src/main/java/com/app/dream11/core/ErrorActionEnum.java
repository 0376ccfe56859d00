package com.app.dream11.core;

/**
 * What the app does with an error the server sent: log the user out, show the dialog of a login
 * on another device, or show the error's message.
 */
public enum ErrorActionEnum {
    SHOW_LOGOUT,
    SHOW_LOGIN_ERROR_DIALOG,
    SHOW_ERROR_MESSAGE
}

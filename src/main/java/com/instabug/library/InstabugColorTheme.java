package com.instabug.library;

/** The SDK's screens' themes. Written from its callers. */
public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}

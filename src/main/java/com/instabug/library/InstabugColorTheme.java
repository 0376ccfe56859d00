package com.instabug.library;

/** The SDK's screens' themes. */
public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}

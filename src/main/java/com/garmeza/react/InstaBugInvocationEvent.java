package com.garmeza.react;

/**
 * How the app lets the user open bug reporting; NONE leaves it to the app's own setting.
 */
public enum InstaBugInvocationEvent {
    NONE
}

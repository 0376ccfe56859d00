package com.app.dream11.dream11;

/**
 * How a React route opens from native code: pushed on the stack, navigated to, opened on a cleared
 * stack, or made the only route. rawValue is the name React Native gets with FLIP_NAVIGATE.
 */
public enum FlipNavigate {
    PUSH("push"),
    NAVIGATE("navigate"),
    CLEAR_STACK("clearStack"),
    RESET("reset");

    private final String rawValue;

    FlipNavigate(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}

package com.amazon.identity.auth.device.api.authorization;

/** Stand-in for Login with Amazon's authorization regions (the sign-in SDK is not served). */
public enum Region {
    EU
}

// Stand-in for Login with Amazon's authorization regions (the sign-in SDK is not served).
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    EU
}

// Stand-in for Login with Amazon's authorization request (the sign-in SDK is not served).
package com.amazon.identity.auth.device.api.authorization;

/**
 * Its request type, read as Instrument(): the class's name.
 */
public class AuthorizeRequest {
    public String Instrument() {
        return AuthorizeRequest.class.getName();
    }
}

package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for Login with Amazon's authorization request (the sign-in SDK is not served): its
 * request type, read as Instrument() as the tree's interactive request calls it (the class's name).
 */
public class AuthorizeRequest {
    public String Instrument() {
        return AuthorizeRequest.class.getName();
    }
}

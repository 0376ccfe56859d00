// Stand-in for Login with Amazon's record of an interactive request (the sign-in SDK is not
// served); a type only.
package com.amazon.identity.auth.device.interactive;

public class InteractiveRequestRecord {
}

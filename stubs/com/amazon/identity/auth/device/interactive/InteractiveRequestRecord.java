package com.amazon.identity.auth.device.interactive;

/** Stand-in for Login with Amazon's record of an interactive request (not served); a type only. */
public class InteractiveRequestRecord {
}

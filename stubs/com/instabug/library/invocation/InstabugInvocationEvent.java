/* Stand-in for the Instabug SDK's invocation events (not served by a registry). */
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE
}

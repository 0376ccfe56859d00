/*
 * Keeps the invocation events last set in one shared instance; each set replaces the whole array
 * with a copy of the given one.
 */
package com.instabug.bug.invocation;

import com.instabug.library.invocation.InstabugInvocationEvent;

/** The invocation events the SDK was given (BugReporting.setInvocationEvents). */
public final class InvocationEventManager {
    private static final InvocationEventManager INSTANCE = new InvocationEventManager();
    private volatile InstabugInvocationEvent[] invocationEvents;

    public static InvocationEventManager getInstance() {
        return INSTANCE;
    }

    /** Null until events are set. */
    public InstabugInvocationEvent[] getInvocationEvents() {
        return invocationEvents;
    }

    public void setInvocationEvents(InstabugInvocationEvent[] events) {
        // Because of the copy, later changes to the caller's array don't reach what is stored; a
        // null array throws here.
        invocationEvents = events.clone();
    }
}

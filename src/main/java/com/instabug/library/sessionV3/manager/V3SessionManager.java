/*
 * Holds the latest SessionState and, on each setState, publishes a core event: V3SessionStarted
 * for an active state, V3SessionFinished for the idle singleton, and nothing for any other state.
 * getSession returns the session only while the stored state is active, and null otherwise. Both
 * methods lock on the instance, so a read cannot interleave with a state change and its event
 * post.
 */
package com.instabug.library.sessionV3.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

import java.util.Objects;

/**
 * Simple v3 session manager that tracks current session state and posts v3 events only.
 */
public final class V3SessionManager implements SessionStateHolder {

    public static final V3SessionManager INSTANCE = new V3SessionManager();

    @Nullable
    private static volatile SessionState currentState = null;

    private V3SessionManager() {
    }

    @Nullable
    @Override
    public Session getSession() {
        synchronized (this) {
            SessionState state = currentState;
            return state instanceof SessionState.ActiveSessionState
                    ? ((SessionState.ActiveSessionState) state).getSession()
                    : null;
        }
    }

    @Override
    public void setState(@NonNull SessionState state) {
        synchronized (this) {
            currentState = state;
            // The event is posted while the lock is held, so back-to-back setState calls post
            // their events in call order; setting an active state again posts another started
            // event.
            INSTANCE.handleState(state);
        }
    }

    private void handleState(@NonNull SessionState state) {
        if (state instanceof SessionState.ActiveSessionState) {
            postSessionStarted();
        } else if (Objects.equals(state, SessionState.IdleSessionState.INSTANCE)) {
            postSessionFinished();
        }
    }

    private void postSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void postSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}

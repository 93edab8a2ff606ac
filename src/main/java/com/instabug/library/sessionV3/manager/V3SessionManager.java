/*
 * Keeps the latest SessionState in a static volatile field and posts a core event on each update:
 * V3SessionStarted for any active state, V3SessionFinished for the finished singleton. getSession
 * returns the session only while the state is active and returns null otherwise. Both methods lock
 * on the singleton instance, so a read never runs between a store and its event post.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the current session state and publishes session started and finished events.
 */
public final class V3SessionManager implements SessionStateStore {

    public static final V3SessionManager instance = new V3SessionManager();

    private static volatile SessionState currentState;

    private V3SessionManager() {
    }


    @Override
    public void setState(@NotNull SessionState state) {
        synchronized (this) {
            currentState = state;
            // The event is posted inside the lock, so a state set from another thread waits until
            // this post is done and events keep the order in which states were set; any other
            // state type posts nothing.
            handleState(currentState);
        }
    }

    @Override
    @Nullable
    public Session getSession() {
        synchronized (this) {
            if (currentState instanceof SessionState.ActiveSessionState) {
                return ((SessionState.ActiveSessionState) currentState).getSession();
            } else {
                return null;
            }
        }
    }

    private void handleState(@NotNull SessionState state) {
        if (state instanceof SessionState.ActiveSessionState) {
            onSessionStarted();
        } else if (Intrinsics.areEqual(state, SessionState.FinishedSessionState.INSTANCE)) {
            onSessionFinished();
        }
    }

    private void onSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void onSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}

/*
 * Immutable value for a navigation request: both fields are set once by the constructor and only
 * read back, with no check, so flowState may be null.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.model.FlowState;

/**
 * Pairs an id with the flow state to navigate to.
 */
public final class ChatNavigationEvent {
    private final int id;
    private final FlowState flowState;

    public ChatNavigationEvent(int id, FlowState flowState) {
        this.id = id;
        this.flowState = flowState;
    }

    public int getId() {
        return id;
    }

    public FlowState getFlowState() {
        return flowState;
    }
}

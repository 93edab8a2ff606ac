/*
 * Immutable holder for the text and three no-argument callbacks of a one-to-one chat acceptance
 * prompt, exposing each through a getter so a binding layer can show the description and invoke
 * the chosen action.
 */
package com.app.dream11.chat.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneToOneChatAcceptanceVM {

    private final Function0<Unit> onReject;
    private final Function0<Unit> onAccept;
    private final Function0<Unit> onBlocked;
    private final String description;

    /**
     * Callbacks are stored as passed and never invoked here; nothing checks them for null.
     */
    public OneToOneChatAcceptanceVM(Function0<Unit> onReject,
        Function0<Unit> onAccept,
        Function0<Unit> onBlocked, String description) {
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;

    }

    public final Function0<Unit> getOnReject() {
        return onReject;
    }

    public final Function0<Unit> getOnAccept() {
        return onAccept;
    }

    public final Function0<Unit> getOnBlocked() {
        return onBlocked;
    }

    public final String getDescription() {
        return description;
    }
    
}

/*
 * Wraps one message as a pinned entry; the constructor rejects null and the field is final, so
 * getMessage returns a non-null message.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.Intrinsics;

public final class PinnedMessage {

    private final BaseMessage message;

    public PinnedMessage(BaseMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final BaseMessage getMessage() {
        return this.message;
    }
}

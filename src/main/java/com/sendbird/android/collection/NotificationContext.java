/*
 * Message context used for notifications. It adds no state and prefixes the base toString with its
 * own label.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContext extends BaseMessageContext {

    public NotificationContext(CollectionEventSource collectionEventSource) {
        super(collectionEventSource, null);
        // A null source throws here rather than producing a context.
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }

    @Override
    public String toString() {
        return "NotificationContext() " + super.toString();
    }
}

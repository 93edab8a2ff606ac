/*
 * Message-level counterpart of the channel context: it holds one CollectionEventSource and
 * forwards getTraceName and isFromEvent to it. The toString output repeats both derived values
 * next to the source.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMessageContext implements Traceable {
    private final CollectionEventSource collectionEventSource;

    private BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    @Override
    public String getTraceName() {
        return this.collectionEventSource.name();
    }

    @Override
    public boolean isFromEvent() {
        return this.collectionEventSource.isFromEvent();
    }

    @Override
    public String toString() {
        return "BaseMessageContext(collectionEventSource=" + this.collectionEventSource + ", traceName='" + (this.getTraceName()) + "', isFromEvent=" + (this.isFromEvent()) + ')';
    }

    /**
     * The marker argument is dropped. Subclasses such as NotificationContext pass null for it.
     */
    public BaseMessageContext(CollectionEventSource collectionEventSource, DefaultConstructorMarker $constructor_marker) {
        this(collectionEventSource);
    }
}

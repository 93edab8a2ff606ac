/*
 * Wraps one CollectionEventSource for channel-level collection events and answers the Traceable
 * queries by delegating to it. The trace name is the source's name(), and isFromEvent is the
 * source's own flag. Subclasses build it through the public constructor, whose extra marker
 * argument is ignored.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseChannelContext implements Traceable {
    private final CollectionEventSource collectionEventSource;

    private BaseChannelContext(CollectionEventSource collectionEventSource) {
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
        return "BaseChannelContext(collectionEventSource=" + (this.collectionEventSource) + ", traceName='" + (this.getTraceName()) + "', isFromEvent=" + (this.isFromEvent()) + ')';
    }

    /**
     * Subclasses pass null for the marker. Only the source is kept.
     */
    public BaseChannelContext(CollectionEventSource collectionEventSource, DefaultConstructorMarker $constructor_marker) {
        this(collectionEventSource);
    }
}

/*
 * Immutable stored event that pairs a numeric id with a transport context and an event. The
 * constructor rejects a null context or event with NullPointerException, so equals, hashCode and
 * toString can use all three values without null checks. Equality accepts any StoredEvent through
 * its getters, not only this class.
 */
package app;

final class StoredEventImpl extends StoredEvent
{
    private final long id;
    private final EventTransportContext transportContext;
    private final TransportEvent event;
    
    StoredEventImpl(final long id, final EventTransportContext transportContext, final TransportEvent event) {
        this.id = id;
        // Only the reference fields need checks; the id is a primitive and cannot be null.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }
    
    @Override
    public long getId() {
        return this.id;
    }
    
    @Override
    public EventTransportContext getTransportContext() {
        return this.transportContext;
    }
    
    @Override
    public TransportEvent getEvent() {
        return this.event;
    }
    
    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Testing against StoredEvent rather than this class lets an instance equal another
        // StoredEvent implementation that holds the same values.
        if (!(o instanceof StoredEvent)) {
            return false;
        }
        final StoredEvent storedEvent = (StoredEvent)o;
        return this.id == storedEvent.getId() && this.transportContext.equals(storedEvent.getTransportContext()) && this.event.equals(storedEvent.getEvent());
    }
    
    @Override
    public int hashCode() {
        final long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; for id 0x100000005
        // that is 1 ^ 5 = 4. The result is then mixed with the context and event hashes using the
        // multiplier 1000003.
        return (((int)(id ^ id >>> 32) ^ 0xF4243) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }
}

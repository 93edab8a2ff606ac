/*
 * Immutable-style request that pairs logged events with a raw byte payload. Instances are built
 * through the abstract Builder, whose concrete type comes from the builder() factory.
 */
package o;

public abstract class EventBatchRequest
{
    public abstract Iterable<LoggedEvent> getItems();
    
    public abstract byte[] getBytes();
    
    public static Builder builder() {
        return new EventBatchRequestImpl.BuilderImpl();
    }
    
    public abstract static class Builder
    {
        public abstract Builder setItems(final Iterable<LoggedEvent> p0);
        
        public abstract Builder setBytes(final byte[] p0);
        
        public abstract EventBatchRequest build();
    }
}

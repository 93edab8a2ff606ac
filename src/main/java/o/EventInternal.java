/*
 * Describes an event ready for transport: the event, its transport context and name, its payload
 * encoding, and the transformer that turns the payload into bytes. Instances come from the builder
 * returned by builder().
 */
package o;

abstract class EventInternal {

    abstract TransportEvent<?> getEvent();

    abstract PayloadTransformer<?, byte[]> getEncoder();

    public byte[] encode() {
        // The raw cast allows the event's payload of any type to be passed to the wildcard-typed
        // encoder; if the types do not match, the call fails at run time.
        return (byte[]) ((PayloadTransformer) getEncoder()).transform(getEvent().getPayload());
    }


    public abstract TransportContext getTransportContext();

    public abstract String getTransportName();

    public abstract PayloadEncoding getEncoding();

    public static Builder builder() {
        return new EventInternalImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setTransportContext(TransportContext transportContext);

        public abstract Builder setTransportName(String transportName);

        abstract Builder setEvent(TransportEvent<?> event);

        abstract Builder setEncoding(PayloadEncoding encoding);

        abstract Builder setEncoder(PayloadTransformer<?, byte[]> encoder);

        public abstract EventInternal build();
    }
}

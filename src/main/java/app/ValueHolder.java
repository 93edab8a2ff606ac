/*
 * Immutable wrapper around one Payload, created through a builder whose value stays null unless
 * setValue is called.
 */
package app;

public final class ValueHolder {
    private final Payload value;

    static {
        new Builder().build();
    }

    ValueHolder(Payload value) {
        this.value = value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Payload getValue() {
        return this.value;
    }

    public static final class Builder {
        private Payload value = null;

        /**
         * Package-private, so outside code gets builders only through ValueHolder.builder().
         */
        Builder() {}

        public final Builder setValue(Payload value) {
            this.value = value;
            return this;
        }

        public final ValueHolder build() {
            return new ValueHolder(this.value);
        }
    }
}

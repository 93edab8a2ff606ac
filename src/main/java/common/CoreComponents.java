/*
 * A builder with no settings: build creates a new CoreComponent, with its own helpers, on every
 * call.
 */
package common;

/**
 * Builds the core component.
 */
public final class CoreComponents {
    private CoreComponents() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public CoreComponent build() {
            return new CoreComponent();
        }
    }
}

/* Stand-in for the Instabug SDK's IBGNonFatalException (not resolvable here). */
package com.instabug.crash.models;

import java.util.HashMap;
import java.util.Map;

public final class IBGNonFatalException {
    private final Throwable throwable;
    private final Map<String, String> userAttributes;
    private final Level level;

    private IBGNonFatalException(Builder builder) {
        throwable = builder.throwable;
        userAttributes = builder.userAttributes;
        level = builder.level;
    }

    public enum Level {
        INFO,
        ERROR,
        CRITICAL
    }

    public static final class Builder {
        private final Throwable throwable;
        private Map<String, String> userAttributes = new HashMap<>();
        private Level level = Level.ERROR;

        public Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        public Builder setUserAttributes(Map<String, String> attributes) {
            userAttributes = attributes;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException(this);
        }
    }
}

/*
 * Holds the settings of the events plugin as values set at construction and read back through
 * getters, while the HTTP config and plugin tag are passed up to PluginConfig. Builder requires an
 * HTTP config and a blacklisting config, fills defaults for the rest and lets callers change them
 * with chained setters. build() copies its current values into a new EventsConfig tagged
 * Plugins.EVENTS through the public constructor, which forwards to the private one.
 */
package o;

import com.dream.sports.pluggermodule.playground.Plugins;
import kotlin.jvm.internal.Intrinsics;

/**
 * Config which holds properties for different features of events SDK, created through {@link Builder}.
 */
public final class EventsConfig extends PluginConfig {
    /**
     * Three fields declared further down are not final, but in the shown code only the constructor
     * assigns them, just as with these.
     */
    private final boolean loggingEnabled;
    private final BatchingConfig batchingConfig;
    private final boolean retryEnabled;
    private final boolean enabled;

    private EventsConfig(boolean loggingEnabled, BatchingConfig batchingConfig,
             boolean retryEnabled,
             PersistenceConfig persistenceConfig,
             Plugins plugins,
             HttpConfig httpConfig, boolean sessionEnabled,
             GlobalPropsConfig globalPropsConfig,
             EventsBlacklistingConfig eventsBlacklistingConfig,
             boolean enabled) {
        // httpConfig and plugins are kept by PluginConfig, not by fields of this class.
        super(httpConfig, plugins);
        this.loggingEnabled = loggingEnabled;
        this.batchingConfig = batchingConfig;
        this.retryEnabled = retryEnabled;
        this.persistenceConfig = persistenceConfig;
        this.sessionEnabled = sessionEnabled;
        this.globalPropsConfig = globalPropsConfig;
        this.eventsBlacklistingConfig = eventsBlacklistingConfig;
        this.enabled = enabled;
    }

    public final boolean isLoggingEnabled() {
        return this.loggingEnabled;
    }

    public final BatchingConfig getBatchingConfig() {
        return this.batchingConfig;
    }

    public final boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public final PersistenceConfig getPersistenceConfig() {
        return this.persistenceConfig;
    }

    public final boolean isSessionEnabled() {
        return this.sessionEnabled;
    }

    public final GlobalPropsConfig getGlobalPropsConfig() {
        return this.globalPropsConfig;
    }

    public final EventsBlacklistingConfig getEventsBlacklistingConfig() {
        return this.eventsBlacklistingConfig;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    private final PersistenceConfig persistenceConfig;
    private boolean sessionEnabled;
    private GlobalPropsConfig globalPropsConfig;
    private EventsBlacklistingConfig eventsBlacklistingConfig;

    // Used by Builder; the trailing byte only tells this constructor apart from the private one.
    public EventsConfig(boolean loggingEnabled, BatchingConfig batchingConfig, boolean retryEnabled,
            PersistenceConfig persistenceConfig, Plugins plugins, HttpConfig httpConfig, boolean sessionEnabled,
            GlobalPropsConfig globalPropsConfig, EventsBlacklistingConfig eventsBlacklistingConfig,
            boolean enabled, byte marker) {
        this(loggingEnabled, batchingConfig, retryEnabled, persistenceConfig, plugins, httpConfig, sessionEnabled,
                globalPropsConfig, eventsBlacklistingConfig, enabled);
    }

    public static final class Builder {
        private final HttpConfig httpConfig;
        private boolean loggingEnabled;
        private BatchingConfig batchingConfig;
        private boolean retryEnabled;
        /**
         * This null is always replaced by the default that the constructor assigns.
         */
        private PersistenceConfig persistenceConfig = null;
        private GlobalPropsConfig globalPropsConfig;
        private boolean sessionEnabled;
        private boolean enabled;

        public Builder(HttpConfig httpConfig, EventsBlacklistingConfig eventsBlacklistingConfig) {
            // Both configs are rejected when null, with the parameter name as message, and no
            // builder method changes either afterwards.
            Intrinsics.checkNotNull(httpConfig, "httpConfig");
            Intrinsics.checkNotNull(eventsBlacklistingConfig, "eventsBlacklistingConfig");
            this.httpConfig = httpConfig;
            this.eventsBlacklistingConfig = eventsBlacklistingConfig;
            // Logging and session start enabled, and batching and persistence get the fixed values
            // below; retryEnabled and enabled stay false and globalPropsConfig stays null unless
            // set, so a config built without enabled(true) reports isEnabled() false.
            this.loggingEnabled = true;
            this.batchingConfig = new BatchingConfig(5, 5000L);
            this.persistenceConfig = new PersistenceConfig(2000L);
            this.sessionEnabled = true;
        }


        /**
         * Plain setter; persistenceConfig(...) is its chained form and calls it after its own null
         * check.
         */
        public final void setPersistenceConfig(PersistenceConfig persistenceConfig) {
            Intrinsics.checkNotNull(persistenceConfig, "<set-?>");
            this.persistenceConfig = persistenceConfig;
        }

        private EventsBlacklistingConfig eventsBlacklistingConfig;

        /**
         * Each chained setter returns this same builder, and calling one twice keeps the last
         * value.
         */
        public final Builder batchingConfig(BatchingConfig batchingConfig) {
            Intrinsics.checkNotNull(batchingConfig, "batchingConfig");
            this.batchingConfig = batchingConfig;
            return this;
        }

        public final Builder retryEnabled(boolean z) {
            this.retryEnabled = z;
            return this;
        }

        public final Builder persistenceConfig(PersistenceConfig persistenceConfig) {
            Intrinsics.checkNotNull(persistenceConfig,
                    "persistenceConfig");
            setPersistenceConfig(persistenceConfig);
            return this;
        }

        public final Builder globalPropsConfig(GlobalPropsConfig globalPropsConfig) {
            Intrinsics.checkNotNull(globalPropsConfig, "globalPropsConfig");
            this.globalPropsConfig = globalPropsConfig;
            return this;
        }

        public final Builder sessionEnabled(boolean z) {
            this.sessionEnabled = z;
            return this;
        }

        public final Builder enabled(boolean z) {
            this.enabled = z;
            return this;
        }

        public final Builder loggingEnabled(boolean z) {
            this.loggingEnabled = z;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values; flags changed later do
         * not reach configs already built, but configs from one builder share the same config
         * object references.
         */
        public final EventsConfig build() {
            return new EventsConfig(this.loggingEnabled, this.batchingConfig,
                    this.retryEnabled, this.persistenceConfig, Plugins.EVENTS,
                    this.httpConfig, this.sessionEnabled, this.globalPropsConfig,
                    this.eventsBlacklistingConfig, this.enabled, (byte) 0);
        }

        @Override
        public final boolean equals(Object other) {
            // Equality looks only at httpConfig and eventsBlacklistingConfig, so two builders with
            // the same pair but different retryEnabled or batchingConfig are equal.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) other;
            if (!Intrinsics.areEqual(this.httpConfig,
                    builder.httpConfig)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eventsBlacklistingConfig,
                    builder.eventsBlacklistingConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same two fields as equals; the constructor rejects null for both, so
            // neither hashCode call can fail. Example: hashes 10 and 3 give 10 * 31 + 3 = 313.
            return (this.httpConfig.hashCode() * 31)
                    + this.eventsBlacklistingConfig.hashCode();
        }

        @Override
        public final String toString() {
            // Prints the same two fields, as in Builder(httpConfig=<value>,
            // eventsBlacklistingConfig=<value>).
            StringBuilder sb = new StringBuilder();
            sb.append("Builder(httpConfig=");
            sb.append(this.httpConfig);
            sb.append(", eventsBlacklistingConfig=");
            sb.append(this.eventsBlacklistingConfig);
            sb.append(')');
            return sb.toString();
        }
    }
}

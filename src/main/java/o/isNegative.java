/*
 * Holds the settings for a plugin: an enabled switch, a two-level config map keyed by strings, a
 * callback, a verbose switch, a timeout and a default flag. The HTTP config and the plugin
 * identifier go to the Motion superclass. Instances are normally made through Builder, which takes
 * the callback up front and gathers the rest through chained setters. Its build method checks that
 * config and HTTP config were given and tags the result with Plugins.FEATURE_FLAG. No method shown
 * here changes the fields after construction; the getters only read them.
 */
package o;

import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class isNegative extends Motion {
    private boolean defaultFlag;
    private addToRow featureFlagCallback;
    private boolean verbose;
    private long timeout;
    private boolean enabled;
    private HashMap<String, HashMap<String, Object>> config;

    public final boolean isEnabled() {
        return enabled;
    }

    public final HashMap<String, HashMap<String, Object>> getConfig() {
        return config;
    }

    public final addToRow getFeatureFlagCallback() {
        return featureFlagCallback;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final boolean isDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Each value is stored as given, and the map is kept by reference, so later changes to the
     * caller's map show through getConfig.
     */
    private isNegative(boolean enabled, HashMap<String, HashMap<String, Object>> map, addToRow featureFlagCallback, boolean verbose, long timeout, boolean defaultFlag, setBooleanValue httpConfig, Plugins plugins) {
        super(httpConfig, plugins);
        this.enabled = enabled;
        this.config = map;
        this.featureFlagCallback = featureFlagCallback;
        this.verbose = verbose;
        this.timeout = timeout;
        this.defaultFlag = defaultFlag;
    }

    // The strict flag is accepted but not stored.
    public isNegative(boolean enabled, HashMap map, addToRow featureFlagCallback, boolean strict, boolean verbose, long timeout, boolean defaultFlag, setBooleanValue httpConfig, Plugins plugins) {
        this(enabled, map, featureFlagCallback, verbose, timeout, defaultFlag, httpConfig, plugins);
    }

    /**
     * Each setter returns the same Builder so calls can be chained, and build can be called more
     * than once, making a new instance from the current fields each time.
     */
    public static final class Builder {
        private HashMap<String, HashMap<String, Object>> config;
        private boolean defaultFlag;
        private setBooleanValue httpConfig;
        private boolean strict;
        private boolean debug = false;
        private boolean verbose = false;
        private long timeout = 120;
        private final addToRow featureFlagCallback;

        public Builder(addToRow featureFlagCallback) {
            Intrinsics.checkNotNullParameter(featureFlagCallback, "featureFlagCallback");
            this.featureFlagCallback = featureFlagCallback;
        }

        public final Builder setHttpConfig(setBooleanValue httpConfig) {
            Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
            this.httpConfig = httpConfig;
            return this;
        }

        public final Builder setConfig(HashMap<String, HashMap<String, Object>> config) {
            Intrinsics.checkNotNullParameter(config, "config");
            this.config = config;
            return this;
        }

        /**
         * The debug value becomes the built instance's enabled flag, so setDebugMode(true)
         * followed by build gives isEnabled() == true.
         */
        public final Builder setDebugMode(boolean debugMode) {
            this.debug = debugMode;
            return this;
        }

        public final Builder setVerbose(boolean verboseValue) {
            this.verbose = verboseValue;
            return this;
        }

        public final Builder setTimeout(long timeoutValue) {
            this.timeout = timeoutValue;
            return this;
        }

        public final isNegative build() {
            // config and httpConfig must have been set before building
            HashMap<String, HashMap<String, Object>> map = this.config;
            // throwUninitializedProperty throws, so the constructor is never reached with a null
            // config; the message names the property defaultConfig even though the setter is
            // setConfig.
            if (map == null) {
                Intrinsics.throwUninitializedProperty("defaultConfig");
            }
            setBooleanValue httpConfig = this.httpConfig;
            if (httpConfig == null) {
                Intrinsics.throwUninitializedProperty("httpConfig");
            }
            // debug is passed in the enabled position; strict goes to the public constructor,
            // which drops it.
            return new isNegative(this.debug, map, this.featureFlagCallback, this.strict, this.verbose, this.timeout, this.defaultFlag, httpConfig, Plugins.FEATURE_FLAG);
        }

        /**
         * Equality and hash use only featureFlagCallback, so two builders with the same callback
         * but a different config or timeout compare equal.
         */
        @Override // java.lang.Object
        public boolean equals(Object it) {
            if (this == it) {
                return true;
            }
            return (it instanceof Builder) && Intrinsics.areEqual(this.featureFlagCallback, ((Builder) it).featureFlagCallback);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.featureFlagCallback.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Builder(featureFlagCallback=" + this.featureFlagCallback + ')';
        }
    }
}

/*
 * Builds an AuthProviderConfig that pairs a required HttpConfig with the Plugins.AUTH_PROVIDER tag
 * and passes both to BasePluginConfig. Callers set the HttpConfig on Builder and then call build;
 * calling build before setting it fails.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;
import kotlin.jvm.internal.Intrinsics;

public final class AuthProviderConfig extends BasePluginConfig {
    private AuthProviderConfig(HttpConfig httpConfig, Plugins plugins) {
        super(httpConfig, plugins);
    }

    public AuthProviderConfig(HttpConfig httpConfig, Plugins plugins, byte b) {
        this(httpConfig, plugins);
    }

    public static final class Builder {
        private HttpConfig httpConfig;
        private boolean shouldFetchOnInit;

        public Builder(boolean shouldFetchOnInit) {
            this.shouldFetchOnInit = shouldFetchOnInit;
        }

        /**
         * Rejects null and returns the same builder so calls can be chained.
         */
        public final Builder httpConfig(HttpConfig httpConfig) {
            Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
            this.httpConfig = httpConfig;
            return this;
        }

        public final AuthProviderConfig build() {
            HttpConfig httpConfig = this.httpConfig;
            if (httpConfig == null) {
                // Throws when httpConfig was never set, so build cannot produce a config without
                // one.
                Intrinsics.throwUninitializedProperty("httpConfig");
                httpConfig = null;
            }

            // The plugin tag is fixed here and cannot be chosen by the caller.
            return new AuthProviderConfig(httpConfig, Plugins.AUTH_PROVIDER, (byte) 0);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Builder)) {
                return false;
            }

            // Equality looks only at shouldFetchOnInit, not at httpConfig.
            return shouldFetchOnInit == ((Builder) obj).shouldFetchOnInit;
        }

        public int hashCode() {
            // true hashes to 1 and false to 0, in step with equals, which compares only this flag.
            int result = shouldFetchOnInit ? 1 : 0;

            return result;
        }

        public String toString() {
            return "Builder(shouldFetchOnInit=" + shouldFetchOnInit + ')';
        }
    }
}

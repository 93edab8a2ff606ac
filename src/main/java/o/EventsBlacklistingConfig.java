/*
 * Immutable value holder for a base URL, with Kotlin-style null checking. Its equality, hash and
 * string form all derive from that URL alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EventsBlacklistingConfig {
    private final String baseUrl;

    public EventsBlacklistingConfig(String baseUrl) {
        // Rejects a null baseUrl at construction, which is why hashCode can call
        // baseUrl.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsBlacklistingConfig)) {
            return false;
        }
        EventsBlacklistingConfig other = (EventsBlacklistingConfig) obj;
        if (!Intrinsics.areEqual(this.baseUrl, other.baseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        return "EventsBlacklistingConfig(baseUrl=" + this.baseUrl + ')';
    }
}

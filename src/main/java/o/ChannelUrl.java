/*
 * Holds a channel URL string as a value type whose equality, hash and text form come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUrl {
    private final String url;

    /**
     * getUrl, getValue and value all return the same field, so callers may use any of them.
     */
    public final String getUrl() {
        return this.url;
    }

    public final String getValue() {
        return this.url;
    }

    public final String value() {
        return this.url;
    }

    /**
     * A null argument is reported under the name value. The check lets hashCode call url.hashCode
     * without guarding.
     */
    public ChannelUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.url = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((ChannelUrl) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "_Channelurl_String(value=" + this.url + ')';
    }
}

/*
 * Immutable share settings made of a required URL and an optional Facebook app id. Equality and
 * hashing use both fields, and the Builder fills the URL from ShareSettings unless one is given.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ShareConfig {
    private String url;
    private String facebookAppId;

    /**
     * A null url throws NullPointerException at once; a null app id is allowed.
     */
    public ShareConfig(String str, String str2) {
        Intrinsics.checkNotNull((Object) str, "url");
        this.url = str;
        this.facebookAppId = str2;
    }

    public final String getFacebookAppId() {
        return this.facebookAppId;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareConfig)) {
            return false;
        }
        ShareConfig shareConfig = (ShareConfig) obj;
        if (!Intrinsics.areEqual((Object) this.url, (Object) shareConfig.url)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.facebookAppId, (Object) shareConfig.facebookAppId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: url "a" (hash 97) and a null app id give 97 * 31 + 0 = 3007.
        int hashCode = this.url.hashCode() * 31;
        String str = this.facebookAppId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("StorylyShareConfig(url=");
        sb2.append(this.url);
        sb2.append(", facebookAppID=");
        sb2.append((Object) this.facebookAppId);
        sb2.append(')');
        return sb2.toString();
    }

    public static final class Builder {
        private String facebookAppId;
        private String url;

        /**
         * The default URL comes from the ShareSettings singleton when the builder is created, so a
         * later url() call overrides it.
         */
        public Builder() {
            this.url = ShareSettings.getInstance().getShareUrl();
        }

        public final Builder url(String str) {
            Intrinsics.checkNotNull((Object) str, "url");
            this.url = str;
            return this;
        }

        public final Builder facebookAppId(String str) {
            // The setter rejects null, yet build still passes null if facebookAppId was never
            // called.
            Intrinsics.checkNotNull((Object) str, "id");
            this.facebookAppId = str;
            return this;
        }

        public final ShareConfig build() {
            String str = this.url;
            String str2 = this.facebookAppId;
            return new ShareConfig(str, str2);
        }
    }
}

/*
 * Holds a session's base URL, session id and ttl as one immutable value that Android components
 * can pass to each other as a Parcelable. writeToParcel writes base URL, session id and ttl in
 * that order, and the nested creator reads them back in the same order through the constructor, so
 * the two must change together. Equality and hashing use all three fields.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails implements Parcelable {

    private final String baseUrl;
    private final String sessionId;
    private final int ttl;

    /**
     * Both strings must be non-null, and the Kotlin checks throw at once otherwise; this also
     * rejects a parcel whose strings were written as null.
     */
    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public final int getTtl() {
        return ttl;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails that = (SessionDetails) other;
        if (!Intrinsics.areEqual(baseUrl, that.baseUrl)) return false;
        if (!Intrinsics.areEqual(sessionId, that.sessionId)) return false;
        return ttl == that.ttl;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order; for example, hash codes 2 and 3 with ttl 60 give
        // 31 * (31 * 2 + 3) + 60 = 2075.
        int result = baseUrl.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + ttl;
        return result;
    }

    @Override
    public String toString() {
        return "SessionDetails(baseUrl=" + baseUrl + ", sessionId=" + sessionId + ", ttl=" + ttl + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(baseUrl);
        out.writeString(sessionId);
        out.writeInt(ttl);
    }

    public static final class SessionDetailsCreator implements Parcelable.Creator {

        public static SessionDetails fromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the two string reads take base URL and
            // then session id, matching writeToParcel.
            return new SessionDetails(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public static SessionDetails[] createArray(int i) {
            return new SessionDetails[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
    public static final Creator<SessionDetails> CREATOR = new SessionDetailsCreator();
}

/*
 * Holds one ProfileUser, passed in and returned unchanged by getUser. The class adds only value
 * semantics on top: hashCode delegates to the user, and toString prints the user inside
 * MiniProfileQueryResponse(user=…).
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a profile query result; equality and hash code depend only on the wrapped user,
 * which the constructor requires to be non-null.
 */
public final class MiniProfileQueryResponse {
    private final ProfileUser user;

    public MiniProfileQueryResponse(ProfileUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final ProfileUser getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniProfileQueryResponse)) {
            return false;
        }
        // The instanceof check above ensures the cast succeeds.
        return Intrinsics.areEqual(this.user, ((MiniProfileQueryResponse) obj).user);
    }

    @Override
    public int hashCode() {
        // No null guard is needed here, because the constructor already refused a null user.
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        // The user's own toString supplies the text inside the parentheses.
        return new StringBuilder("MiniProfileQueryResponse(user=").append(this.user).append(")").toString();
    }
}

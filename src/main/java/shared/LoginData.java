/*
 * Immutable value holding a non-null LoginResult and an optional payload, with value-based
 * equality, hashing and a readable string form.
 */
package shared;

import com.dream.sports.provider.viewmodels.LoginResult;
import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
    private final Object data;
    private final LoginResult loginResult;

    public LoginData(LoginResult loginResult, Object obj) {
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        this.loginResult = loginResult;
        this.data = obj;
    }

    public final LoginResult getLoginResult() {
        return this.loginResult;
    }

    public final Object getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginData)) {
            return false;
        }
        LoginData other = (LoginData) obj;
        // LoginResult is compared by reference, while data uses null-aware equals. Two instances
        // are equal when they share the same result object and their data is equal or null on both
        // sides.
        if (this.loginResult != other.loginResult) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.loginResult.hashCode() * 31;
        Object obj = this.data;
        // Null data contributes 0, which matches equals treating two null payloads as equal.
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public String toString() {
        return "LoginData(loginResult=" + this.loginResult + ", data=" + this.data + ')';
    }
}

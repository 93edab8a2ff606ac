/*
 * Immutable value holding a Base64 string and a checksum string, both required to be non-null at
 * construction. Equality, hashing and the text form all cover both fields.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class Base64NChecksumModel {
    private final String base64String;
    private final String checksumString;

    public Base64NChecksumModel(String base64String, String checksumString) {
        Intrinsics.checkNotNull((Object) base64String, "base64String");
        Intrinsics.checkNotNull((Object) checksumString, "checksumString");
        this.base64String = base64String;
        this.checksumString = checksumString;
    }

    public final String getBase64String() {
        return this.base64String;
    }

    public final String getChecksumString() {
        return this.checksumString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Base64NChecksumModel)) {
            return false;
        }
        Base64NChecksumModel widgets = (Base64NChecksumModel) obj;
        // Two models are equal only when both strings match, and the base64 string is compared
        // first.
        if (!Intrinsics.areEqual((Object) this.base64String, (Object) widgets.base64String)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.checksumString, (Object) widgets.checksumString);
    }

    public int hashCode() {
        // Combines the two string hashes as first * 31 + second. For base64String "a" and
        // checksumString "a" (hash 97 each) this gives 97 * 31 + 97 = 3104.
        return (this.base64String.hashCode() * 31) + this.checksumString.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Base64NChecksumModel(base64String=");
        sb.append(this.base64String);
        sb.append(", checksumString=");
        sb.append(this.checksumString);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Wraps a non-null search keyword string so it can be passed and compared as its own type.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyword {

    private final String value;

    public SearchKeyword(String str) {
        // A null value throws NullPointerException here, which is why hashCode can call
        // value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchKeyword)) {
            return false;
        }
        // Compares the two strings with equals, so two keywords with the same text are equal.
        return Intrinsics.areEqual((Object) this.value, (Object) ((SearchKeyword) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "_Search_keyword_String(value=" + this.value + ')';
    }
}

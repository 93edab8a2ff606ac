/*
 * Wraps a single boolean flag as a value type, with equality and hashing based only on that flag.
 */
package o;

public final class IsFirstInstall {
    private final boolean value;

    public IsFirstInstall(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsFirstInstall)) return false;
        IsFirstInstall isFirstInstall = (IsFirstInstall) other;
        return this.value == isFirstInstall.value;
    }

    public int hashCode() {
        // Hashes true to 1 and false to 0; the second step leaves these values unchanged.
        int result = this.value ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    public String toString() {
        return "_Is_First_Install_Boolean__(value=" + this.value + ')';
    }
}

/*
 * Immutable wrapper around one boolean flag, compared and hashed by that value alone, so two
 * instances holding the same flag are equal.
 */
package o;

public final class ExitPopUpShown {
    private final boolean value;

    public ExitPopUpShown(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExitPopUpShown)){
            return false;
        } else {
            ExitPopUpShown shown = (ExitPopUpShown) o;
            return value == shown.value;
        }
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0, which keeps hashCode consistent with equals.
        int hash = value ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "_Exit_Pop_Up_Shown_Boolean___(value=" + value + ')';
    }

}

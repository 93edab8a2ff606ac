/*
 * Wraps one int with value equality. The hash code is the int itself, and toString prints the int
 * with a fixed label.
 */
package o;

public final class compute {
    private final int value;

    public compute(int i) {
        this.value = i;
    }

    public final int value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof compute) && this.value == ((compute) obj).value;
        }
        return true;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        int i = this.value;
        return "_Experiments_Count_Int_(value=" + i + ')';
    }
}

/*
 * Immutable holder for a callback name, compared, hashed and printed by that name alone.
 */
package o;

import java.util.Objects;

public final class ReactCallBack {
    private final String name;

    public ReactCallBack(String string) {
        this.name = string;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Two instances are equal when their names match, and two null names count as equal; hashCode
     * gives 0 for null, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ReactCallBack)) {
                return false;
            }
            if (!Objects.equals(this.name, ((ReactCallBack) o).name)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ReactCallBack(_name=" + this.name + ")";
    }
}

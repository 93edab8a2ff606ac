/*
 * Wraps a single boolean as an immutable value object whose equality, hash code and text form all
 * come from that one flag.
 */
package o;

public final class GroupBoolean
{
    private final boolean value;
    
    public GroupBoolean(final boolean value) {
        this.value = value;
    }
    
    public final boolean getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupBoolean)) {
            return false;
        }
        final GroupBoolean groupBoolean = (GroupBoolean)o;
        boolean b;
        // Two instances are equal exactly when their flags match, whether or not they are the same
        // object.
        if (this.value == groupBoolean.value) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public int hashCode() {
        final boolean value = this.value;
        boolean b;
        // The branch leaves b equal to value either way, so the result is 1 for true and 0 for
        // false.
        if ((b = value) == true) {
            b = value;
        }
        final boolean b2 = b;
        return (b2 ? 1 : 0) + 0;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("_Is_Group_Boolean_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}

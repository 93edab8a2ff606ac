package o;

/**
 * Equality and hash depend only on value, so instances holding the same int are interchangeable as
 * keys.
 */
public final class setLine {
    private final int value;
    
    public setLine(final int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof setLine)) {
            return false;
        }
        final setLine setLine = (setLine)o;
        return this.value == setLine.value;
    }
    
    @Override
    public int hashCode() {
        return this.value;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("_Network_count_Int(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}

package o;

/**
 * The round's id, sent with analytics events.
 */
public final class getVerticalChainStyle {
    private final int value;

    public getVerticalChainStyle(int value) {
        this.value = value;
    }

    public final int $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getVerticalChainStyle && this.value == ((getVerticalChainStyle) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "getVerticalChainStyle(value=" + this.value + ')';
    }
}

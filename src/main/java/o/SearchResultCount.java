/*
 * Wraps an int count with value equality, hashing and a readable toString.
 */
package o;

/**
 * The number of search results, sent with an analytics event.
 */
public final class SearchResultCount {
    private final int value;

    public SearchResultCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SearchResultCount && this.value == ((SearchResultCount) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 5 hashes to 5.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SearchResultCount(value=" + this.value + ')';
    }
}

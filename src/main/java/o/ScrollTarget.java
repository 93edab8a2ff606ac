package o;

/**
 * Something that scrolls.
 */
public interface ScrollTarget {
}

package o;

/**
 * How a request scrolls.
 */
public class ScrollMove {
}

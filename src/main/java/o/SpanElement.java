package o;

/**
 * An element that a span visitor visits.
 */
public class SpanElement {
}

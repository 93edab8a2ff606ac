package app;

/**
 * Marker of the app's own text spans.
 */
public interface CustomSpan {
}

package o;

/**
 * Marker of handlers.
 */
public interface BaseHandler {
}

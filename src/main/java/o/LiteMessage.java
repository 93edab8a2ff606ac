package o;

/**
 * Marker of lite messages.
 */
public interface LiteMessage {
}

package o;

/**
 * Told about a pending request.
 */
public interface PendingRequestCallback {
}

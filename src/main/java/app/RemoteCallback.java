package app;

/**
 * A callback of a remote request service.
 */
public interface RemoteCallback {
}

package o;

/**
 * The body that MobitoApi's feature-flag and Sendbird mock calls return for a device id. No file
 * reads a field of it, so it holds none.
 */
public final class MockResponse {
}

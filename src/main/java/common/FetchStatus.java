/*
 * Holds the two status strings a fetch reports; the private constructor keeps it from being
 * instantiated.
 */
package common;

/**
 * Status values reported after a remote-config or experiment fetch.
 */
final class FetchStatus {
    static final String SUCCESS = "fetchSuccess";
    static final String FAILURE = "fetchFailure";

    private FetchStatus() {
    }
}

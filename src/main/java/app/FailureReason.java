package app;

/**
 * Why something failed.
 */
public class FailureReason {
}

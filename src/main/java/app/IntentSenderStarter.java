package app;

/**
 * Starts intent senders.
 */
public interface IntentSenderStarter {
}

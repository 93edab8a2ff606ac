package app;

/**
 * Provides an ActivityStarter and an IntentSenderStarter to its callers.
 */
public interface FragmentStarter {
    ActivityStarter activityStarter();

    IntentSenderStarter intentSenderStarter();
}

package common;

/**
 * The client of the live-subscription connection.
 */
public interface SubscriptionClient {
    void addStateListener(SubscriptionStateListener listener);

    void removeStateListener(SubscriptionStateListener listener);

    Connection connection();

    interface Connection {
        void close();

        void release();
    }
}

/*
 * Refuses subscription work: start and listener changes throw IllegalStateException, whose message
 * says to add a SubscriptionTransport.Factory through the ApolloClient builder. stop returns
 * quietly, so shutting down does not fail.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class UnavailableSubscriptionHandler implements SubscriptionHandler {
    private final String message;

    public UnavailableSubscriptionHandler() {
        this.message = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";
    }

    @Override // internal.SubscriptionHandler
    public void start() {
        throw new IllegalStateException(this.message);
    }

    @Override // internal.SubscriptionHandler
    public void addOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        // The listener is checked for null before the state error, so a null argument fails on
        // that check instead.
        Intrinsics.checkNotNullParameter(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override // internal.SubscriptionHandler
    public void removeOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        Intrinsics.checkNotNullParameter(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override // internal.SubscriptionHandler
    public void stop() {
    }
}

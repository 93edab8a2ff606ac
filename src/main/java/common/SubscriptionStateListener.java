package common;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

public interface SubscriptionStateListener {
    void onStateChange(SubscriptionManagerState oldState, SubscriptionManagerState newState);
}

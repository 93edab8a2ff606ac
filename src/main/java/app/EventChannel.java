/*
 * Abstract channel for sending key-value event data and for registering or removing a callback per
 * subscription.
 */
package app;

import com.dream.sports.events.IEventCallback;

import java.util.HashMap;

public abstract class EventChannel {
    public abstract void send(HashMap<String, Object> data);
    public abstract void subscribe(EventSubscription eventSubscription, IEventCallback eventCallback);
    public abstract void unsubscribe(EventSubscription eventSubscription);
}

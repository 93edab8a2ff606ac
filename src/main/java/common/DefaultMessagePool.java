/*
 * Routes published messages by notify type: it first invalidates the analytics features mapped to
 * that type in the application feature store, then delivers the message to every subscriber
 * registered for that type. The subscriber map is shared static state guarded by synchronizing on
 * the map itself. publish copies the subscriber list under that lock and calls the subscribers
 * outside it.
 */
package common;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultMessagePool implements MessagePool<PoolMessage> {
    public static final DefaultMessagePool INSTANCE = new DefaultMessagePool();
    /**
     * LOG_OUT and UPDATE_FOLLOW_STATUS invalidate UserStateFeature, REACT_CALLBACK invalidates
     * ReactCallbackFeature, and any other type invalidates nothing.
     */
    private static final Map<NotifyType, List<Class<? extends AnalyticsFeature>>> FEATURE_CLASSES = MapsKt.mapOf(TuplesKt.to(NotifyType.LOG_OUT, ListFactory.listOf(new Class[]{UserStateFeature.class})), TuplesKt.to(NotifyType.UPDATE_FOLLOW_STATUS, ListFactory.listOf(new Class[]{UserStateFeature.class})), TuplesKt.to(NotifyType.REACT_CALLBACK, Collections.singletonList(ReactCallbackFeature.class)));
    private static final Map<NotifyType, List<MessagePool.Subscriber<PoolMessage>>> SUBSCRIBERS = new EnumMap(NotifyType.class);

    private DefaultMessagePool() {
    }

    @Override
    public final void publish(PoolMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        List list = (List) FEATURE_CLASSES.get(message.getNotifyType());
        if (list != null) {
            for (Class featureClass : (List<Class>) list) {
                DreamApplication.getInstance().getFeatureStore().invalidate(featureClass);
            }
        }
        Map map = SUBSCRIBERS;
        List<MessagePool.Subscriber> subscribers = null;
        synchronized (map) {
            if (map.containsKey(message.getNotifyType()) && map.get(message.getNotifyType()) != null) {
                // Copying means a subscriber that subscribes during delivery does not modify the
                // list being iterated, and other threads are not blocked while slow subscribers
                // run.
                subscribers = new ArrayList((List) map.get(message.getNotifyType()));
            }
        }
        {
            if (subscribers != null) {
                for (MessagePool.Subscriber subscriber : subscribers) {
                    subscriber.onMessage(message);
                }
            }
        }
    }

    @Override
    public final void subscribe(NotifyType notifyType, MessagePool.Subscriber<PoolMessage> subscriber) {
        List list;
        Intrinsics.checkNotNullParameter(notifyType, "notifyType");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Map map = SUBSCRIBERS;
        synchronized (map) {
            // Duplicates are not checked, so subscribing the same subscriber twice delivers each
            // message to it twice.
            if (map.containsKey(notifyType) && map.get(notifyType) != null) {
                list = (List) map.get(notifyType);
            } else {
                list = new ArrayList();
                map.put(notifyType, list);
            }
            if (list != null) {
                list.add(subscriber);
            }
        }
    }
}

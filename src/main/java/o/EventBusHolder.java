/*
 * A process-wide bus that finds a subscriber's annotated one-argument methods once, at register,
 * then on each post calls every method whose parameter type accepts the event. Delivery runs on
 * the posting thread, and the order across subscribers is not fixed.
 */
package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import common.BusSubscriber;

/**
 * The app's event bus: a registered object's {@link BusSubscriber} methods are called, on the
 * posting thread, with every posted event that fits their one argument.
 */
public final class EventBusHolder {
    /**
     * Volatile, so the double-checked lazy creation below never hands out a partly built bus.
     */
    private static volatile EventBusHolder instance;

    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    public static EventBusHolder getInstance() {
        if (instance == null) {
            synchronized (EventBusHolder.class) {
                if (instance == null) {
                    instance = new EventBusHolder();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        // Walks up the superclass chain, so annotated methods declared in superclasses are found
        // too; setAccessible lets private ones be called.
        for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(BusSubscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        // Registering again replaces the earlier method list; subscribers are keyed by their own
        // equals and hashCode.
        subscribers.put(subscriber, new CopyOnWriteArrayList<>(methods));
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                // isInstance is false for null and for primitive parameter types, so a null event
                // reaches nobody and a method taking an int never fires.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // A subscriber that throws ends this post, so later methods and
                        // subscribers do not get the event.
                        throw new RuntimeException("Subscriber " + method + " failed", e.getCause());
                    }
                }
            }
        }
    }
}

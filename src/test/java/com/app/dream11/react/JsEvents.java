/*
 * Gives native modules a working React context without a JavaScript runtime. The CatalystInstance
 * and its queue configuration are dynamic proxies, and the UI and native-module queues are real
 * message-queue threads. Every JavaScript module a native module asks for records its calls into
 * one shared queue. Tests read that queue with sent, which consumes events without waiting, or
 * with next, which blocks for a named event.
 */
package com.app.dream11.react;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;

import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A React context on a bridge with no JavaScript behind it: its queues are real threads, it has no
 * other native modules, and it records the events that native code sends to JavaScript.
 */
public class JsEvents extends ReactApplicationContext {
    private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

    public JsEvents(Context context) {
        super(context);
        // Exceptions thrown on either queue are passed to printStackTrace.
        MessageQueueThreadImpl ui = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), Throwable::printStackTrace);
        MessageQueueThreadImpl nativeModules = MessageQueueThreadImpl.create(
            MessageQueueThreadSpec.newBackgroundThreadSpec("native_modules"), Throwable::printStackTrace);
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (proxy, method, args) ->
            method.getName().equals("getUIQueueThread") ? ui : method.getName().startsWith("get") ? nativeModules : null);
        initializeWithInstance(proxy(CatalystInstance.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getReactQueueConfiguration":
                    return queues;
                case "getJSModule":
                    // Each call on the returned JavaScript module adds a name-and-data event,
                    // whatever the method is called.
                    return proxy((Class<?>) args[0], (js, call, values) -> {
                        // emit(name, data) and receiveEvent(viewTag, name, data)
                        events.add(values.length == 2 ? new Object[] {values[0], values[1]} : new Object[] {values[1], values[2]});
                        return null;
                    });
                default:
                    // A proxy that returns null for a boolean or int method throws, so those two
                    // types get false and 0. Every other method returns null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** Whether an event was sent under name; the events before it are used up. */
    public boolean sent(String name) {
        // Polls without waiting. Events that do not match are discarded, and if none matches the
        // queue is left empty.
        for (Object[] event = events.poll(); event != null; event = events.poll()) {
            if (name.equals(event[0])) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the next event sent under name and returns its data; other events are skipped. */
    public ReadableMap next(String name) throws InterruptedException {
        // The ten-second deadline covers the whole wait, not each poll, so skipped events do not
        // extend it.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Object[] event = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (event != null && name.equals(event[0])) {
                return (ReadableMap) event[1];
            }
        }
        // Reaching the deadline fails the test with the name it waited for.
        throw new AssertionError("no event " + name);
    }
}

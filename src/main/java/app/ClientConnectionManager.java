/*
 * Keeps a registry of client connections keyed by client id. Each public mutator checks its
 * arguments, then queues a task on one single-thread executor; that task looks up the connection
 * and forwards the call to it. Tasks for an unknown id do nothing. getConnectionStatus also queues
 * its read and blocks for the answer. currentState instead reads the map directly on the caller's
 * thread.
 */
package app;

import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConnectionManager {
    public static final ClientConnectionManager INSTANCE = new ClientConnectionManager();
    /**
     * One worker runs queued tasks one at a time in submission order. For example, createMqtt
     * followed by subscribe for the same id creates the connection before subscribing.
     */
    private static final ExecutorService executor;
    /**
     * Plain HashMap from client id to connection. Every put and remove happens in a task on the
     * executor thread.
     */
    private static final HashMap<String, ClientConnection> transforms;

    private ClientConnectionManager() {
    }

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        executor = newSingleThreadExecutor;
        transforms = new HashMap<>();
    }

    public static void createMqtt(String clientId, String host, int i, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(emitJsiEvent, "emitJsiEvent");
        // Returns at once, and the Future is dropped. An exception thrown inside the task is held
        // in that Future and never reaches the caller.
        executor.submit(() -> {
            doConnect(clientId, host, i, emitJsiEvent);
        });
    }

    private static final void doConnect(String clientId, String host, int i, Function2 emitJsiEvent) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(host, "$host");
        Intrinsics.checkNotNullParameter(emitJsiEvent, "$emitJsiEvent");
        // An id that already exists keeps its first connection. The new host, int and callback are
        // dropped.
        if (transforms.containsKey(clientId)) {
            return;
        }
        transforms.put(clientId, new ClientConnection(clientId, host, i, emitJsiEvent));
    }

    /**
     * The queued task only removes the map entry and calls nothing on the removed connection.
     */
    public static void remove(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        executor.submit(() -> {
            doDisconnect(clientId);
        });
    }

    private static final void doDisconnect(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        transforms.remove(clientId);
    }

    /**
     * The queued task passes the options to setOptions on an existing connection. An unknown id
     * makes the task a no-op.
     */
    public static void connect(String clientId, MqttConnectionOptions options) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(options, "options");
        executor.submit(() -> {
            doSetOptions(clientId, options);
        });
    }

    private static final void doSetOptions(String clientId, MqttConnectionOptions options) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(options, "$options");
        ClientConnection connection = transforms.get(clientId);
        if (connection == null) {
            return;
        }
        connection.setOptions(options);
    }

    /**
     * Closes the connection but keeps it in the map. The id can still be looked up afterwards, and
     * a later createMqtt for it is ignored.
     */
    public static void disconnect(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        executor.submit(() -> {
            doClose(clientId);
        });
    }

    private static final void doClose(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        ClientConnection connection = transforms.get(clientId);
        if (connection == null) {
            return;
        }
        connection.close();
    }

    /**
     * id and clientId come in the opposite order to doSubscribe's parameters; the lambda passes
     * them in doSubscribe's order.
     */
    public static void subscribe(String id, String clientId, String topic, int i) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(topic, "topic");
        executor.submit(() -> {
            doSubscribe(clientId, id, topic, i);
        });
    }

    private static final void doSubscribe(String clientId, String id, String topic, int i) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(topic, "$topic");
        ClientConnection connection = transforms.get(clientId);
        if (connection == null) {
            return;
        }
        connection.subscribe(id, topic, i);
    }

    /**
     * The queued task calls sendEvent on the connection with eventId and topic.
     */
    public static void unsubscribe(String eventId, String clientId, String topic) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(topic, "topic");
        executor.submit(() -> {
            doSendEvent(clientId, eventId, topic);
        });
    }

    private static final void doSendEvent(String clientId, String eventId, String topic) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(eventId, "$eventId");
        Intrinsics.checkNotNullParameter(topic, "$topic");
        ClientConnection connection = transforms.get(clientId);
        if (connection == null) {
            return;
        }
        connection.sendEvent(eventId, topic);
    }

    public static String getConnectionStatus(String clientId) {
        String state;
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        try {
            // Blocks until every task queued earlier has run, then reads the state on the executor
            // thread. Interruption, or a failure inside readState, ends up in the catch below.
            String result = executor.submit(() -> readState(clientId)).get();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            executor.s\u2026       }).get()\n        }");
            state = result;
        } catch (Exception unused) {
            // any failure reports the client as disconnected
            state = "disconnected";
        }
        return state;
    }

    private static final String readState(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        ClientConnection connection = transforms.get(clientId);
        if (connection == null) {
            return "disconnected";
        }
        String state = connection.getState();
        // A missing connection and a null state both report "disconnected".
        return state == null ? "disconnected" : state;
    }

    public static String currentState(String clientId) {
        // Unlike getConnectionStatus, this reads the map on the calling thread without going through the
        // executor.
        return readState(clientId);
    }

    /**
     * Unlike createMqtt, this does no argument checks before queueing. doConnect's checks then
     * fail inside the task, where the discarded Future hides the error.
     */
    public static void connectNow(String clientId, String host, int i, Function2 emitJsiEvent) {
        // Queues the connect on the executor thread, like createMqtt.
        executor.submit(() -> {
            doConnect(clientId, host, i, emitJsiEvent);
        });
    }
}

/*
 * Holds per-client state for an MQTT session. It keeps fixed parts (version, crypto object,
 * config, listeners, executor holders and the injected scope) and mutable connection data
 * (transport, auth callback, MAC key, current request and flags). It also owns a lazily created,
 * shared TaskExecutor. acquireTask and release keep a reference count under the stateRef monitor,
 * so each acquire must be paired with exactly one release. When the count returns to zero, a
 * cleanup job is queued on the executor, and it drops the executor only if no acquire happened in
 * between.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.MqttVersion;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Internal data holder.
 */
public class MqttSession implements StateSource {

    private final MqttVersion version;

    /**
     * volatile, so a transport swapped by setTransport is visible to other threads without
     * locking.
     */
    private volatile LocationTransport transport;

    // crypto
    private final CryptoObject cryptoObject;

    // config
    private final Config config;

    private volatile AuthCallback callback;
    /**
     * setMac calls equals on this field, so it must be non-null from the constructor onward.
     */
    private MacKey mac;
    private PendingRequest currentRequest;
    private boolean flagged;

    // callbacks
    private final Listeners listeners;
    private final Holder<ReceiveExecutor> receiveExecutorHolder;
    private final Holder<ExecutorCallback> executorCallbackHolder;

    // component scope
    private final Scope scope;

    /**
     * Starts as DISCONNECTED. The same object also serves as the lock guarding activeCount,
     * generation and pendingTask.
     */
    private final AtomicReference<MqttClientState> stateRef;
    private boolean reconnecting;

    // async task
    private volatile TaskExecutor pendingTask;
    /**
     * Number of acquireTask calls not yet balanced by release. It is changed only while holding
     * the stateRef lock.
     */
    private int activeCount;
    /**
     * Increased on every acquire. The cleanup queued by release compares it with a snapshot to
     * detect reuse in the meantime.
     */
    private long generation;

    public MqttSession(final MqttVersion version,
                       final LocationTransport transport,
                       final MacKey mac,
                       final CryptoObject cryptoObject,
                       final Config config,
                       final Listeners listeners,
                       final Holder<ReceiveExecutor> receiveExecutorHolder,
                       final Holder<ExecutorCallback> executorCallbackHolder) {
        this.version = version;
        this.transport = transport;
        this.cryptoObject = cryptoObject;
        this.config = config;
        this.listeners = listeners;
        this.receiveExecutorHolder = receiveExecutorHolder;
        this.executorCallbackHolder = executorCallbackHolder;

        // Injection happens during construction, after the other fields are set but before mac is
        // assigned.
        this.scope = Components.INSTANCE.getComponent().inject(this).getScope();

        this.stateRef = new AtomicReference<>(MqttClientState.DISCONNECTED);

        this.mac = mac;
    }

    public MqttVersion getVersion() {
        return version;
    }

    public LocationTransport getTransport() {
        return transport;
    }

    public void setTransport(final LocationTransport transport) {
        this.transport = transport;
    }

    public CryptoObject getCryptoObject() {
        return cryptoObject;
    }

    public Config getConfig() {
        return config;
    }

    public Listeners getListeners() {
        return listeners;
    }

    public Holder<ReceiveExecutor> getReceiveExecutor() {
        return receiveExecutorHolder;
    }

    public Holder<ExecutorCallback> getExecutorCallback() {
        return executorCallbackHolder;
    }

    public Scope getScope() {
        return scope;
    }

    public TaskExecutor acquireTask() {
        synchronized (this.stateRef) {
            this.activeCount++;
            // Advancing the generation cancels any cleanup already queued by release, so an
            // executor reused right after the count hit zero is kept.
            this.generation++; // inc

            TaskExecutor task = this.pendingTask;
            if (task == null) {
                // Created from the crypto object's id and filter, then shared by every caller
                // until cleanup clears it.
                task = TaskFactories.DEFAULT.create(this.cryptoObject.getId(), this.cryptoObject.getFilter());
                this.pendingTask = task;
            }
            return task;
        }
    }

    public void release() {
        synchronized (this.stateRef) {
            this.activeCount--;
            // Only the release that brings the count back to zero schedules cleanup.
            if (this.activeCount == 0) {
                final TaskExecutor taskExecutor = this.pendingTask;
                final long generationSnapshot = this.generation;
                // Cleanup runs later on the executor itself and re-checks under the lock. Example:
                // generation is 5 at release, and an acquire before the job runs makes it 6. The
                // job then sees 5 != 6 and leaves the executor in place.
                taskExecutor.execute(() -> {
                    synchronized (this.stateRef) {
                        if (generationSnapshot == this.generation) {
                            this.pendingTask = null;
                            // Cancels with the same crypto object id that was used to create the
                            // executor.
                            TaskFactories.DEFAULT.cancel(this.cryptoObject.getId());
                        }
                    }
                });
            }
        }
    }

    public boolean cancelTask(Runnable task) {
        // Reads the volatile field without the lock. If cleanup has already cleared it, the method
        // returns false instead of touching a dropped executor.
        final TaskExecutor taskExecutor = this.pendingTask;
        if (taskExecutor == null) {
            return false;
        } else {
            return TaskUtils.remove(taskExecutor, task);
        }
    }

    @Override
    public MqttClientState getState() {
        return stateRef.get();
    }

    public AtomicReference<MqttClientState> getStateRef() {
        return stateRef;
    }

    public AuthCallback getCallback() {
        return callback;
    }

    public void setCallback(final AuthCallback callback) {
        this.callback = callback;
    }

    public MacKey getMac() {
        return mac;
    }

    public void setMac(final MacKey mac) {
        // Only a key that is unequal by equals replaces the stored one and clears currentRequest.
        // An equal key leaves both untouched.
        if (!this.mac.equals(mac)) {
            this.mac = mac;
            this.currentRequest = null;
        }
    }

    public PendingRequest getCurrentRequest() {
        return currentRequest;
    }

    public void setCurrentRequest(final PendingRequest currentRequest) {
        this.currentRequest = currentRequest;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(final boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public static class Listeners {
        /**
         * Shared instance returned when no callbacks are given, so all sessions without listeners
         * reuse one object.
         */
        private static final Listeners EMPTY = new Listeners(null, null, null);

        final ConnectCallback connect;

        final DisconnectCallback disconnect;

        final MessageCallback message;

        public static Listeners of(final ConnectCallback connect,
                final DisconnectCallback disconnect,
                final MessageCallback message) {
            // For example, of(null, null, null) returns EMPTY, while of(cb, null, null) builds a
            // new instance whose other two callbacks are null.
            if (connect == null && disconnect == null && message == null) {
                return EMPTY;
            } else {
                return new Listeners(connect, disconnect, message);
            }
        }

        private Listeners(final ConnectCallback connect, final DisconnectCallback disconnect,
                final MessageCallback message) {
            this.connect = connect;
            this.disconnect = disconnect;
            this.message = message;
        }

        public ConnectCallback getConnect() {
            return connect;
        }

        public DisconnectCallback getDisconnect() {
            return disconnect;
        }

        public MessageCallback getMessage() {
            return message;
        }
    }

}

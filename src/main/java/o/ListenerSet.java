/*
 * Delivers events to a set of listeners in the order they were sent, even when a listener sends
 * another event while handling one. queueEvent snapshots the current listeners and stores a task,
 * and flush moves queued tasks to the running queue and runs them in order unless a drain is
 * already under way. Each holder gathers the flags it received, and after a flush posts message 0,
 * invokeEvents reports each holder's gathered flags once through the iteration event. The handler
 * is built with a callback holding this set. Copies share one listener set but own their handler
 * and queues.
 */
package o;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T>
{
    private final Clock clock;
    private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    private final IterationEvent<T> iterationEvent;
    /**
     * Tasks being run by the outermost flush; while it is non-empty a drain is in progress, so
     * nested flushes only append to it.
     */
    private final ArrayDeque<Runnable> runningEvents;
    /**
     * Tasks queued since the last flush; none reach listeners until flush runs.
     */
    private final ArrayDeque<Runnable> queuedEvents;
    private final HandlerWrapper handler;
    /**
     * Once set, add ignores new listeners.
     */
    private boolean released;
    
    public ListenerSet(final Looper looper, final Clock clock, final IterationEvent<T> iterationEvent) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, iterationEvent);
    }
    
    private ListenerSet(final CopyOnWriteArraySet<ListenerHolder<T>> listeners, final Looper looper, final Clock clock, final IterationEvent<T> iterationEvent) {
        // The clock creates the handler on the given looper, and the callback it receives holds
        // this set.
        this.handler = (this.clock = clock).createHandler(looper, new ListenerSetCallback(this));
        this.listeners = listeners;
        this.iterationEvent = iterationEvent;
        this.runningEvents = new ArrayDeque<Runnable>();
        this.queuedEvents = new ArrayDeque<Runnable>();
    }
    
    public ListenerSet<T> copy(final Looper looper, final IterationEvent<T> iterationEvent) {
        return this.copy(looper, this.clock, iterationEvent);
    }
    
    public ListenerSet<T> copy(final Looper looper, final Clock clock, final IterationEvent<T> iterationEvent) {
        return new ListenerSet<T>(this.listeners, looper, clock, iterationEvent);
    }
    
    public void add(final T t) {
        if (this.released) {
            return;
        }
        // Holders compare by their listener, so adding the same listener twice keeps a single
        // entry.
        this.listeners.add(new ListenerHolder<T>(t));
    }
    
    public void queueEvent(final int flag, final Event<T> event) {
        // The snapshot is taken now, so listeners added before the flush do not receive this
        // event; released holders are still skipped by invoke.
        final CopyOnWriteArraySet<ListenerHolder<T>> set = new CopyOnWriteArraySet<ListenerHolder<T>>(this.listeners);
        this.queuedEvents.add(() -> {
            final Iterator<ListenerHolder<T>> iterator = set.iterator();
            while (iterator.hasNext()) {
                iterator.next().invoke(flag, event);
            }
        });
    }
    
    public void flush() {
        if (this.queuedEvents.isEmpty()) {
            return;
        }
        // Schedules the flag report once; a message 0 that is already pending covers this flush as
        // well.
        if (!this.handler.hasMessages(0)) {
            final HandlerWrapper handler = this.handler;
            handler.sendMessage(handler.obtainMessage(0));
        }
        final boolean empty = this.runningEvents.isEmpty();
        this.runningEvents.addAll(this.queuedEvents);
        this.queuedEvents.clear();
        // A flush called from inside a listener returns here, and the outer loop runs the tasks
        // just appended, which keeps events in send order.
        if (!empty) {
            return;
        }
        while (!this.runningEvents.isEmpty()) {
            // Peek before remove, so the queue stays non-empty while the task runs, which is what
            // marks the drain as in progress.
            this.runningEvents.peekFirst().run();
            this.runningEvents.removeFirst();
        }
    }
    
    public void sendEvent(final int flag, final Event<T> event) {
        this.queueEvent(flag, event);
        this.flush();
    }
    
    /**
     * Listeners with unreported events get their flags through the iteration event before being
     * cleared; released holders ignore any later events.
     */
    public void release() {
        final Iterator<ListenerHolder<T>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().release(this.iterationEvent);
        }
        this.listeners.clear();
        this.released = true;
    }
    
    private boolean invokeEvents() {
        final Iterator<ListenerHolder<T>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().flush(this.iterationEvent);
            // A new message 0 means a listener sent more events during this pass, so the loop
            // stops and that message reports the rest.
            if (this.handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }
    
    // Lets the handler callback run the private invokeEvents().
    public static boolean accessInvokeEvents(final ListenerSet listenerSet) {
        return listenerSet.invokeEvents();
    }
    
    public interface Event<T>
    {
        void invoke(final T p0);
    }
    
    public interface IterationEvent<T>
    {
        void invoke(final T p0, final Flags p1);
    }
    
    static final class ListenerHolder<T>
    {
        /**
         * Set when an event reaches the listener, and cleared when its flags are reported.
         */
        private boolean needsInvoke;
        private boolean released;
        public final T listener;
        private Flags.Builder flagsBuilder;
        
        public ListenerHolder(final T listener) {
            this.listener = listener;
            this.flagsBuilder = new Flags.Builder();
        }
        
        public void release(final IterationEvent<T> iterationEvent) {
            this.released = true;
            if (this.needsInvoke) {
                iterationEvent.invoke(this.listener, this.flagsBuilder.build());
            }
        }
        
        public void invoke(final int flag, final Event<T> event) {
            if (!this.released) {
                // Flag -1 delivers the event without recording any flag.
                if (flag != -1) {
                    this.flagsBuilder.add(flag);
                }
                this.needsInvoke = true;
                event.invoke(this.listener);
            }
        }
        
        public void flush(final IterationEvent<T> iterationEvent) {
            if (!this.released && this.needsInvoke) {
                final Flags flags = this.flagsBuilder.build();
                // A fresh builder makes each report cover only the flags received since the
                // previous one.
                this.flagsBuilder = new Flags.Builder();
                this.needsInvoke = false;
                iterationEvent.invoke(this.listener, flags);
            }
        }
        
        @Override
        public boolean equals(final Object o) {
            // Equality and hash follow the wrapped listener alone, which is what lets the sets
            // detect duplicates.
            return this == o || (o != null && this.getClass() == o.getClass() && this.listener.equals(((ListenerHolder)o).listener));
        }
        
        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }
}

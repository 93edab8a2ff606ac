/*
 * Defines the callbacks for transfer lifecycle events, together with ListenerHolder, which keeps
 * registered listeners paired with a Handler. Each notify method iterates over a snapshot of the
 * CopyOnWriteArrayList. For every entry it hands one Runnable and that entry's handler to
 * HandlerUtil.runOn, and the Runnable reports the holder's id and status. withId returns a holder
 * that shares the same list, so a listener registered through any holder in that family is
 * notified by all of them.
 */
package o;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface TransferListener {
    void onCancelled(int id, Transfer.Status status);

    void onCompleted(int id, Transfer.Status status);

    void onError(int id, Transfer.Status status, Exception exc);

    void onProgress(int id, Transfer.Status status, int bytesProgressed);

    void onStarted(int id, Transfer.Status status);

    void onStatusChanged(int id, Transfer.Status status);

    public static class ListenerHolder {
        /**
         * Shared by every holder derived through withId. CopyOnWriteArrayList lets the notify
         * loops iterate while listeners are added or removed.
         */
        private final CopyOnWriteArrayList<Entry> listeners;
        /**
         * id and status are fixed per holder. The no-argument constructor starts with id 0 and a
         * null status, so notifications from that root holder report those values.
         */
        public final int id;
        public final Transfer.Status status;

        public ListenerHolder() {
            this(new CopyOnWriteArrayList(), 0, null);
        }

        private ListenerHolder(CopyOnWriteArrayList<Entry> listeners, int id, Transfer.Status status) {
            this.listeners = listeners;
            this.id = id;
            this.status = status;
        }

        /**
         * The list is not copied. After h.withId(7, s).addListener(...), h.notifyStarted also
         * reaches that listener, but reports h's own id and status.
         */
        public ListenerHolder withId(int id, Transfer.Status status) {
            return new ListenerHolder(this.listeners, id, status);
        }

        /**
         * Duplicates are allowed: registering the same listener twice gives two entries and two
         * callbacks per event.
         */
        public void addListener(Handler eventHandler, TransferListener listener) {
            this.listeners.add(new Entry(eventHandler, listener));
        }

        /**
         * Matches by reference identity, not equals, and removes every entry for that listener
         * whatever its handler. The iterator walks a snapshot, so removing inside the loop does
         * not disturb it. An unknown listener is ignored.
         */
        public void removeListener(TransferListener listener) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                if (listenerEntry.listener == listener) {
                    this.listeners.remove(listenerEntry);
                }
            }
        }

        /**
         * The given bytesProgressed is forwarded as is; no running total is kept here.
         */
        public void notifyProgress(int bytesProgressed) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                TransferListener listener = listenerEntry.listener;
                final int i = bytesProgressed;
                // id and status are read when the Runnable runs. Both are final, so they still
                // equal the values at dispatch.
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onProgress(ListenerHolder.this.id, ListenerHolder.this.status, i);
                    }
                });
            }
        }

        public void notifyStarted() {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                TransferListener listener = listenerEntry.listener;
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onStarted(ListenerHolder.this.id, ListenerHolder.this.status);
                    }
                });
            }
        }

        /**
         * Calls onStarted for one listener directly on the caller's thread, bypassing the list and
         * any Handler.
         */
        void deliverStarted(TransferListener listener) {
            listener.onStarted(this.id, this.status);
        }

        /**
         * The same Exception instance is passed to every registered listener.
         */
        public void notifyError(Exception error) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                final Exception exception = error;
                final TransferListener listener = listenerEntry.listener;
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onError(ListenerHolder.this.id, ListenerHolder.this.status, exception);
                    }
                });
            }
        }

        public void notifyCancelled() {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                final TransferListener listener = listenerEntry.listener;
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onCancelled(ListenerHolder.this.id, ListenerHolder.this.status);
                    }
                });
            }
        }

        public void notifyStatusChanged() {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                final TransferListener listener = listenerEntry.listener;
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onStatusChanged(ListenerHolder.this.id, ListenerHolder.this.status);
                    }
                });
            }
        }

        public void notifyCompleted() {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                Entry listenerEntry = (Entry) it.next();
                final TransferListener listener = listenerEntry.listener;
                HandlerUtil.runOn(listenerEntry.handler, new Runnable() {
                    public void run() {
                        listener.onCompleted(ListenerHolder.this.id, ListenerHolder.this.status);
                    }
                });
            }
        }

        /**
         * Pairs a listener with the Handler passed to HandlerUtil.runOn for its callbacks.
         * removeListener compares only the listener field.
         */
        static final class Entry {
            public Handler handler;
            public TransferListener listener;

            public Entry(Handler handler, TransferListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}

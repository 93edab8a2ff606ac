/*
 * Declares a source that exposes a configuration, a position and a buffered position and accepts
 * listeners bound to a Handler. ListenerSet keeps handler-listener pairs in a copy-on-write list:
 * dispatch posts each event to the handler of every unreleased holder instead of calling the
 * listener directly, and remove releases matching holders and drops them from the list.
 */
package o;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface EventSource {
    getConfiguration getConfig();

    long getBufferedPosition();

    long getPosition();

    void removeListener(Listener listener);

    public interface Listener {
        void onEvent(int i, long first, long second);

        public static final class ListenerSet {
            private final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

            public void add(Handler handler, Listener listener) {
                // Removing first keeps one holder per listener, so adding the same listener with
                // another handler replaces the old handler.
                remove(listener);
                this.listeners.add(new ListenerHolder(handler, listener));
            }

            public void remove(Listener listener) {
                Iterator<ListenerHolder> it = this.listeners.iterator();
                while (it.hasNext()) {
                    ListenerHolder next = it.next();
                    // Matches by reference, not by equals.
                    if (next.listener == listener) {
                        // A dispatch still iterating an earlier snapshot of the list can reach
                        // this holder; the flag stops it from posting.
                        next.release();
                        this.listeners.remove(next);
                    }
                }
            }

            public void dispatch(int i, long first, long second) {
                Iterator<ListenerHolder> it = this.listeners.iterator();
                while (it.hasNext()) {
                    ListenerHolder next = it.next();
                    if (!next.released) {
                        // Released is checked when posting, not when the posted code runs, so an
                        // event already queued on the handler is still delivered after removal.
                        next.handler.post(() -> next.listener.onEvent(i, first, second));
                    }
                }
            }

            static final class ListenerHolder {
                private boolean released;
                private final Handler handler;
                private final Listener listener;

                public ListenerHolder(Handler handler, Listener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }

                public void release() {
                    this.released = true;
                }
            }
        }
    }

    void addListener(Handler handler, Listener listener);
}

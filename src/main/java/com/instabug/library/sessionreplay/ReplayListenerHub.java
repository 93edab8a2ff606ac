/*
 * Fans state changes out to registered listeners. Registration skips any listener already present
 * by equals, under this object's lock. Dispatch copies the list under the same lock and then calls
 * each listener outside it, in registration order.
 */
package com.instabug.library.sessionreplay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplayListenerHub implements ListenerRegistry {
    private final List listeners;

    public ReplayListenerHub() {
        this.listeners = new ArrayList<>();
    }

    @Override
    public void addListener(StateListener stateListener) {
        synchronized (this) {
            List list = listeners;
            if (list.contains(stateListener)) {
                list = null;
            }
            if (list != null) {
                list.add(stateListener);
            }
        }
    }

    @Override
    public void onStateChanged(boolean z) {
        List snapshot;
        synchronized (this) {
            // Because dispatch works on a copy, a listener can register others during a callback
            // without ConcurrentModificationException; those new listeners first hear the next
            // change.
            snapshot = new ArrayList<>(listeners);
        }
        Iterator iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            ((StateListener) iterator.next()).onStateChanged(z);
        }
    }
}

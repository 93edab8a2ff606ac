/*
 * Tracks paused and stopped flags and tells registered callbacks about each change. Callbacks are
 * held weakly, so one no longer referenced elsewhere drops out of the set without being removed. A
 * newly added callback is told the current state at once.
 */
package internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatefulLifecycleRegistry implements LifecycleRegistry {
    private final Set<LifecycleCallback> factories = Collections.newSetFromMap(new WeakHashMap());
    private boolean paused;
    private boolean stopped;

    @Override // internal.LifecycleRegistry
    public void removeListener(LifecycleCallback callback) {
        this.factories.remove(callback);
    }

    @Override // internal.LifecycleRegistry
    public void addListener(LifecycleCallback callback) {
        this.factories.add(callback);
        // Stopped takes precedence over paused; resume clears only paused, so after stop every new
        // callback still gets onStop.
        if (this.stopped) {
            callback.onStop();
        } else if (this.paused) {
            callback.onPause();
        } else {
            callback.onResume();
        }
    }

    public void pause() {
        this.paused = true;
        for (LifecycleCallback callback : CollectionUtils.snapshot(this.factories)) {
            callback.onPause();
        }
    }

    public void resume() {
        this.paused = false;
        for (LifecycleCallback callback : CollectionUtils.snapshot(this.factories)) {
            callback.onResume();
        }
    }

    public void stop() {
        this.stopped = true;
        for (LifecycleCallback callback : CollectionUtils.snapshot(this.factories)) {
            callback.onStop();
        }
    }
}

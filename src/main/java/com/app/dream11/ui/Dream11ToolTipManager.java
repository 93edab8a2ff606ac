/*
 * A lifecycle observer whose only work is on destroy: it unregisters itself from its owner's
 * lifecycle and releases its Releasable, skipping either step when the field is null.
 */
package com.app.dream11.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import o.Releasable;

public final class Dream11ToolTipManager implements LifecycleObserver {
    private LifecycleOwner lifecycleOwner;
    private Releasable releasable;

    /**
     * Start and resume are observed, but their handlers do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Removes itself first, so that no later lifecycle events reach a manager that is being
        // torn down.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        Releasable releasable = this.releasable;
        if (releasable != null) {
            releasable.release();
        }
    }
}

/*
 * Lifecycle registry that keeps no listeners: each added callback gets onPause at once, and
 * removing one does nothing.
 */
package internal;

class FixedLifecycleRegistry implements LifecycleRegistry {
    @Override // internal.LifecycleRegistry
    public void removeListener(LifecycleCallback callback) {
    }

    @Override // internal.LifecycleRegistry
    public void addListener(LifecycleCallback callback) {
        callback.onPause();
    }
}

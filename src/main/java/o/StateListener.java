/*
 * Callbacks for a bare state change and for a replaced Android IInterface binder.
 */
package o;

import android.os.IInterface;

public interface StateListener {
    void onStateChanged();
    void onBinderChanged(IInterface binder);
}

/*
 * Callbacks for a view of type T being attached and being detached.
 */
package o;

import android.view.View;

public interface ViewAttachListener<T extends View> {
    void onViewAttached(T t);

    void onViewDetached(T t);
}

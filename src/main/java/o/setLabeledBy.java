/*
 * Supplies a shared perform that wraps a main-looper Handler. The nested holder class means that
 * Handler is built only when the supplier lambda first reads it.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class setLabeledBy {
    private static final perform lazyHandler = setHintText.Instrument(() -> HandlerHolder.handler);

    static final class HandlerHolder {
        static final perform handler = new setMovementGranularities(new Handler(Looper.getMainLooper()), true);
    }

    public static final perform getHandler() {
        return setHintText.$values(lazyHandler);
    }
}

/*
 * RxJava Consumer that ignores each emitted value and calls updatePreLayout.InstrumentAction with
 * the listener, preLayout and flag captured at construction, so every emission repeats the same
 * call.
 */
package o;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class CustomSupport implements Consumer {
    public final ResponseListener listener;
    public final boolean flag;
    public final updatePreLayout preLayout;

    public CustomSupport(ResponseListener responseListener, updatePreLayout preLayout, boolean z) {
        this.listener = responseListener;
        this.preLayout = preLayout;
        this.flag = z;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        updatePreLayout.InstrumentAction(this.listener, this.preLayout, this.flag);
    }
}

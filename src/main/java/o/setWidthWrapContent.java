/*
 * RxJava Consumer that ignores the emitted value and, on every emission, passes its stored
 * ResponseListener to setVerticalWeight.notifyListener.
 */
package o;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class setWidthWrapContent implements Consumer {
    public final ResponseListener listener;

    public setWidthWrapContent(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        setVerticalWeight.notifyListener(this.listener);
    }
}

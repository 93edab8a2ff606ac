/*
 * Adapts Android focus-change callbacks to the one-method Listener. It passes on only the new
 * focus state and drops the View. The constructor's int argument is not stored.
 */
package app;

import android.view.View;

public final class FocusChangeForwarder
implements View.OnFocusChangeListener {
    final Listener listener;

    public FocusChangeForwarder(Listener listener, int ignored) {
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.listener.onChanged(hasFocus);
    }

    public static interface Listener {
        public void onChanged(boolean hasFocus);
    }

}

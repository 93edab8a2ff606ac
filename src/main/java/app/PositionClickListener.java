/*
 * Forwards Android view clicks to a Callback together with the fixed position given at
 * construction, so one callback can serve many views and tell them apart.
 */
package app;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface Callback {
        void onPositionClick(int position, View view);
    }

    final Callback listener;

    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.listener = callback;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.listener.onPositionClick(this.position, view);
    }
}

/*
 * Adapts a View click into a two-argument Listener call, adding a fixed sourceId so one listener
 * can tell many views apart.
 */
package common;

import android.view.View;

/**
 * A click listener that hands each click to its binding with the id of the view's callback, as the
 * data binding compiler's generated callbacks do.
 */
public final class OnClickCallback implements View.OnClickListener {

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }

    private final Listener listener;
    /**
     * Set once at construction and passed unchanged with every click.
     */
    private final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }
}

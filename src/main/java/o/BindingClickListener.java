package o;

import android.view.View;

/**
 * A click listener that hands each click to its binding with the id of the view's callback, as the
 * data binding compiler's generated callbacks do (the name the chat window binding uses).
 */
public final class BindingClickListener implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}

package o;

import android.view.View;

import so.plotline.insights.Modal.RatingView;

/** The rating screen's close button: reports the screen as dismissed. */
public final class CloseClickListener implements View.OnClickListener {
    private final RatingView view;
    private final ResponseListener listener;
    private final Integer position;

    public CloseClickListener(RatingView view, ResponseListener listener, Integer position) {
        this.view = view;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RatingView.onClose(view, listener, position);
    }
}

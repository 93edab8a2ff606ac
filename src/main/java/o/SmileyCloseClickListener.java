/*
 * Keeps the rating view, the response listener and the position from creation, and hands them to
 * SmileyRatingView.onClose on a click.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.SmileyRatingView;

/** The smiley screen's close button: reports the screen as dismissed. */
public final class SmileyCloseClickListener implements View.OnClickListener {
    private final SmileyRatingView view;
    private final ResponseListener listener;
    /**
     * Boxed, so the position may be null, and it is passed on as it is.
     */
    private final Integer position;

    public SmileyCloseClickListener(SmileyRatingView view, ResponseListener listener, Integer position) {
        this.view = view;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is not passed on.
        SmileyRatingView.onClose(view, listener, position);
    }
}

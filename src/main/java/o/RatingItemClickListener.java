/*
 * Captures one cell's values at creation and, on each click, passes them with the RatingView to
 * RatingView's static onItemClick, which does the work. The clicked View argument is not used; the
 * captured cell is passed instead.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.RatingView;

/** A cell of the rating scale: highlights it and sends its value. */
public final class RatingItemClickListener implements View.OnClickListener {
    private final RatingView view;
    private final int value;
    private final TextView cell;
    private final int borderColor;
    private final int innerColor;
    private final boolean colorful;
    private final ResponseListener listener;
    /**
     * Boxed, so it may be null; it is passed to onItemClick as given.
     */
    private final Integer position;

    public RatingItemClickListener(RatingView view, int value, TextView cell, int borderColor, int innerColor,
            boolean colorful, ResponseListener listener, Integer position) {
        this.view = view;
        this.value = value;
        this.cell = cell;
        this.borderColor = borderColor;
        this.innerColor = innerColor;
        this.colorful = colorful;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RatingView.onItemClick(view, value, cell, borderColor, innerColor, colorful, listener, position);
    }
}

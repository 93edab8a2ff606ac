/*
 * Ties one smiley cell's data to a click. Every constructor argument is stored and, on a click,
 * passed in the same order to SmileyRatingView.onItemClick, which does the highlighting and the
 * reporting.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.SmileyRatingView;

/** A smiley cell: highlights it and sends its index. */
public final class SmileyItemClickListener implements View.OnClickListener {
    private final SmileyRatingView view;
    /**
     * The cell's place in the row, sent as the chosen value.
     */
    private final int index;
    private final TextView cell;
    /**
     * Both colours are colour ints handed on unchanged, and this listener does not read them.
     */
    private final int borderColor;
    private final int innerColor;
    private final ResponseListener listener;
    private final Integer position;

    public SmileyItemClickListener(SmileyRatingView view, int index, TextView cell, int borderColor, int innerColor,
            ResponseListener listener, Integer position) {
        this.view = view;
        this.index = index;
        this.cell = cell;
        this.borderColor = borderColor;
        this.innerColor = innerColor;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored, and cell is the cell given at construction.
        SmileyRatingView.onItemClick(view, index, cell, borderColor, innerColor, listener, position);
    }
}

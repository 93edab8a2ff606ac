/*
 * Click listener that stores a modal, a layout, a style and a position, and passes all four to a
 * static method of the modal class on each click.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import so.plotline.insights.Modal.b_2;

public final class ModalClickListener implements View.OnClickListener {
    public final b_2 modal;
    public final LinearLayout layout;
    public final ModalStyle style;
    public final Integer position;

    public ModalClickListener(b_2 modal, LinearLayout layout, ModalStyle style, Integer position) {
        this.modal = modal;
        this.layout = layout;
        this.style = style;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view itself is not used.
        b_2.values(this.modal, this.layout, this.style, this.position);
    }
}

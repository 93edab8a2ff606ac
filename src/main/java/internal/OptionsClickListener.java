/*
 * A click listener that stores a modal, a style and a position when it is built. On every click it
 * passes all three to c.values and ignores the clicked view.
 */
package internal;

import android.view.View;

import so.plotline.insights.Modal.c;

public final class OptionsClickListener implements View.OnClickListener {
    public final c modal;
    public final ModalStyle style;
    public final Integer position;

    public OptionsClickListener(c modal, ModalStyle style, Integer position) {
        this.modal = modal;
        this.style = style;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        c.values(modal, style, position);
    }
}

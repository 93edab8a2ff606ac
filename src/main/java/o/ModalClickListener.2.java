/*
 * Click listener that passes the modal, choice and index captured at construction to the static
 * b_2.Instrument on every click. The boxed index is passed through unchecked.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.b_2;

public final class ModalClickListener implements View.OnClickListener
{
    public final b_2 modal;
    public final ModalChoice mediaStyle;
    public final Integer index;
    
    public ModalClickListener(final b_2 modal, final ModalChoice mediaStyle, final Integer index) {
        this.modal = modal;
        this.mediaStyle = mediaStyle;
        this.index = index;
    }
    
    @Override
    public final void onClick(final View view) {
        b_2.Instrument(this.modal, this.mediaStyle, this.index);
    }
}

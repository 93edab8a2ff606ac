/*
 * Forwards checkbox state changes to a stored option-modal object, passing that object and the new
 * checked flag to a static method on its class.
 */
package core;

import android.widget.CompoundButton;

public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final so.plotline.insights.OptionModals.a modal;

    public OptionCheckedChangeListener(so.plotline.insights.OptionModals.a modal) {
        this.modal = modal;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        so.plotline.insights.OptionModals.a.Instrument(this.modal, isChecked);
    }
}

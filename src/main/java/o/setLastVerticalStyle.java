/*
 * Click listener that holds a PayLaterVerifyInputFragment and, on every click, passes it to that
 * class's static InstrumentAction method. The clicked View is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class setLastVerticalStyle implements View.OnClickListener {
    public final PayLaterVerifyInputFragment fragment;

    public setLastVerticalStyle(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterVerifyInputFragment.InstrumentAction(this.fragment);
    }
}

/*
 * Click listener that holds a PayLaterCredentialInputFragment and, on every click, passes it to
 * that fragment class's static $values method. The clicked View is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class setLastVerticalBias implements View.OnClickListener {
    public final PayLaterCredentialInputFragment fragment;

    public setLastVerticalBias(PayLaterCredentialInputFragment payLaterCredentialInputFragment) {
        this.fragment = payLaterCredentialInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterCredentialInputFragment.$values(this.fragment);
    }
}

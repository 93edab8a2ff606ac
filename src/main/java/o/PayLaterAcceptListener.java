/*
 * Adapter that forwards every value accepted through ValueAcceptor to
 * PayLaterVerifyInputFragment.handleAccept for the held fragment, ignoring the value itself.
 */
package o;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class PayLaterAcceptListener implements ValueAcceptor {
    public final PayLaterVerifyInputFragment fragment;

    public PayLaterAcceptListener(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void accept(Object obj) {
        PayLaterVerifyInputFragment.handleAccept(this.fragment);
    }
}

/*
 * Forwards each accepted value to WalletVerifyInputFragment.onValueAccepted with the stored
 * fragment; the accepted object itself is not passed on.
 */
package o;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class VerifyAcceptListener implements ValueConsumer{
    public VerifyAcceptListener(WalletVerifyInputFragment obj) {
        this.fragment = obj;
    }

    public final WalletVerifyInputFragment fragment;
    @Override
    public final void accept(Object object) {
        WalletVerifyInputFragment.onValueAccepted(this.fragment);
    }

}

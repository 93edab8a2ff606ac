/*
 * Click listener that ignores the clicked view and calls the static onVerifyClick, passing the
 * fragment given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class WalletVerifyClickListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public WalletVerifyClickListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletVerifyInputFragment.onVerifyClick(this.fragment);
    }
}

/*
 * Click listener that ignores the clicked view and calls the static onVerifyTap, passing the
 * fragment given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class WalletVerifyTapListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public WalletVerifyTapListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletVerifyInputFragment.onVerifyTap(this.fragment);
    }
}

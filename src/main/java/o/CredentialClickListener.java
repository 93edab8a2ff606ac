/*
 * Adapts a view click into a call to WalletCredentialInputFragment.onViewClicked with the fragment
 * given at construction; the clicked view itself is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletCredentialInputFragment;

public final class CredentialClickListener implements View.OnClickListener {
    public CredentialClickListener(WalletCredentialInputFragment obj) {
        this.fragment = obj;
    }

    public final WalletCredentialInputFragment fragment;
    @Override
    public final void onClick(View view) {
        WalletCredentialInputFragment.onViewClicked(this.fragment);
    }

}

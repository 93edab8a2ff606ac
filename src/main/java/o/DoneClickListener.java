/*
 * Binds one wallet-details object to a click. Each click calls the fragment's handleDoneClick with
 * the same details passed in at construction, not a value looked up when the click happens.
 */
package o;

import android.view.View;

import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

/**
 * Click handler that passes the wallet details captured at construction to the fragment's done
 * handler.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;
    public final WalletDetails details;

    public DoneClickListener(CreateWalletSuccessFragment fragment, WalletDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleDoneClick(details);
    }
}

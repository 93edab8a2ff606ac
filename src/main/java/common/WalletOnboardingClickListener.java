/*
 * Click listener bound to one WalletOnboardingFragment that passes every click to the fragment's
 * static handleClick, whatever view was clicked.
 */
package common;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class WalletOnboardingClickListener implements View.OnClickListener {
    public final WalletOnboardingFragment fragment;

    public WalletOnboardingClickListener(WalletOnboardingFragment walletOnboardingFragment) {
        this.fragment = walletOnboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletOnboardingFragment.handleClick(this.fragment);
    }
}

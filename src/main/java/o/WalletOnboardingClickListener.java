/*
 * Pairs one OnboardingOption with the onboarding fragment, so a click hands both to
 * WalletOnboardingFragment.onOptionClicked. The option is fixed per instance, and the clicked view
 * is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class WalletOnboardingClickListener
implements View.OnClickListener {
    public final OnboardingOption option;
    public final WalletOnboardingFragment fragment;

    public WalletOnboardingClickListener(OnboardingOption option, WalletOnboardingFragment walletOnboardingFragment) {
        this.option = option;
        this.fragment = walletOnboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletOnboardingFragment.onOptionClicked(this.option, this.fragment);
    }
}

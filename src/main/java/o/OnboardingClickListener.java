/*
 * Turns any click into WalletOnboardingFragment.onViewClicked for the fragment held since
 * construction; which view was clicked is not passed on.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class OnboardingClickListener
implements View.OnClickListener {
    public final WalletOnboardingFragment fragment;

    public OnboardingClickListener(WalletOnboardingFragment walletOnboardingFragment) {
        this.fragment = walletOnboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletOnboardingFragment.onViewClicked(this.fragment);
    }
}

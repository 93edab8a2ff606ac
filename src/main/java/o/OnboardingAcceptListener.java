/*
 * Forwards each accepted value to WalletOnboardingFragment.onValueAccepted for the fragment fixed
 * at construction; the value itself is dropped.
 */
package o;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class OnboardingAcceptListener
implements ValueConsumer {
    public final WalletOnboardingFragment fragment;

    public OnboardingAcceptListener(WalletOnboardingFragment walletOnboardingFragment) {
        this.fragment = walletOnboardingFragment;
    }

    @Override
    public final void accept(Object object) {
        WalletOnboardingFragment.onValueAccepted(this.fragment);
    }
}

package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

// Click listener that forwards to the fragment's handler
public final class InstallClickListener implements View.OnClickListener {
    /**
     * Kept so the static handler receives the fragment this listener was built for.
     */
    public final CreateWalletSuccessFragment fragment;
    public InstallClickListener(CreateWalletSuccessFragment fragment) { this.fragment = fragment; }
    @Override public final void onClick(View v) { CreateWalletSuccessFragment.handleInstallClick(fragment); }
}

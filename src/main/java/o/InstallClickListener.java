package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

// Click listener that forwards to the fragment's handler
public final class InstallClickListener implements View.OnClickListener {
    /**
     * The fragment whose install handler this listener calls.
     */
    public final CreateWalletSuccessFragment fragment;
    public InstallClickListener(CreateWalletSuccessFragment fragment) { this.fragment = fragment; }
    @Override public final void onClick(View v) { fragment.handleInstallClick(); }
}

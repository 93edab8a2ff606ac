/*
 * Wraps a forLocale binding and exposes four of its views under different names, with no views of
 * its own. getRoot and inflate both forward to forLocale, so the wrapped binding decides inflation
 * and attachment.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * o.forLocale (the binding of layout fragment_creating_wallet) under the view names that the
 * wallet onboarding's creating step uses.
 */
public final class FragmentCreatingWalletBinding implements ViewBinding {
    private final forLocale binding;
    public final TextView balanceLabel;
    public final Group availableAmount;
    public final TextView loadingMessage;
    public final ImageView loadingIndicator;

    private FragmentCreatingWalletBinding(forLocale binding) {
        this.binding = binding;
        balanceLabel = binding.walletBalanceText;
        // availableAmount is the loadingGroup Group, so changing its visibility affects every view
        // that Group references, not one amount view.
        availableAmount = binding.loadingGroup;
        loadingMessage = binding.loadingText;
        loadingIndicator = binding.loadingImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    public static FragmentCreatingWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to forLocale.inflate, so any attaching happens there.
        return new FragmentCreatingWalletBinding(forLocale.inflate(inflater, parent, attachToParent));
    }
}

/*
 * Wraps an included button's root view as a ViewBinding. bind does no view lookups, so it cannot
 * fail on a missing id.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the download-app button that fragment_create_wallet_success includes (id
 * btnDownloadApp); FragmentCreateWalletSuccessBinding only holds it.
 */
public final class DownloadAppButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /** The button itself (the included layout's root). */
    @NonNull
    public final View downloadButton;

    private DownloadAppButtonBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The included layout's root is the button, so both fields point at the same view; hiding
        // the root hides the button.
        this.downloadButton = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadAppButtonBinding bind(@NonNull View rootView) {
        return new DownloadAppButtonBinding(rootView);
    }
}

/*
 * Binds the wallet onboarding layout, whose root is a RelativeLayout. Both inflate overloads build
 * the view tree and pass it to bind. bind only confirms that the fragment container child exists,
 * then wraps the root.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class WalletOnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private WalletOnboardingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WalletOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Short form: no parent and nothing attached, which sidesteps the parent requirement of
        // the full overload.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WalletOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching by hand after inflating ensures bind receives the inflated root. viewGroup
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_wallet_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletOnboardingBinding bind(@NonNull View view) {
        // The container is looked up only to prove it exists; the binding keeps no reference to
        // it.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainerView != null) {
            // The view must be a RelativeLayout, or this cast throws ClassCastException.
            return new WalletOnboardingBinding((RelativeLayout) view);
        }
        // When the container is absent, this throws NullPointerException with the container's full
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
    }
}

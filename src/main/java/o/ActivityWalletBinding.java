/*
 * Binds the activity_wallet layout, whose one required child is the progress bar; inflate adds the
 * view to the parent only when attachToParent is true, then calls bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ActivityWalletBinding
implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    private ActivityWalletBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWalletBinding.inflate(layoutInflater, null, false);
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_wallet, viewGroup, false);
        // Passing true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ActivityWalletBinding.bind(view);
    }

    public static ActivityWalletBinding bind(View view) {
        int viewId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, viewId);
        // Unlike the two-child bindings, a single check decides here, and the message carries the
        // progress bar's resource name.
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The view given to bind must be a ConstraintLayout, or this cast fails.
        return new ActivityWalletBinding((ConstraintLayout)view, progressBar);
    }
}

/*
 * Binds the activity_upi layout and exposes only its progress bar and root. Inflation never
 * attaches through LayoutInflater; attachToParent adds the view to the parent by hand before bind
 * runs. bind needs both the fragment_container FrameLayout and the progress bar, and otherwise
 * throws NullPointerException with the resource name of the first one missing.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ActivityUpiBinding
implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    private ActivityUpiBinding(ConstraintLayout rootLayout, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityUpiBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attaching, so the addView branch is skipped.
        return ActivityUpiBinding.inflate(layoutInflater, null, false);
    }

    public static ActivityUpiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_upi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ActivityUpiBinding.bind(view);
    }

    public static ActivityUpiBinding bind(View view) {
        int viewId = R.id.fragment_container;
        // The container is only checked for presence and is not stored; if it is absent, viewId
        // still holds R.id.fragment_container for the error.
        if ((FrameLayout)ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, viewId);
            if (progressBar != null) {
                return new ActivityUpiBinding((ConstraintLayout)view, progressBar);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

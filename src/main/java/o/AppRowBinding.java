/*
 * Binds an inflated row layout to typed fields. bind looks up each required child by ID in a fixed
 * order, and the first one not found stops the lookup and raises an exception naming that ID. The
 * health indicator child is bound through its own HealthIndicatorBinding, and the root view itself
 * must be a ConstraintLayout.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class AppRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView appImageView;
    public final TextView appTextView;
    public final View viewDisablePayment;
    public final HealthIndicatorBinding healthParams;

    @Override
    public View getRoot() {
        return rootLayout();
    }

    private AppRowBinding(ConstraintLayout rootView_, ImageView appImageView, TextView appTextView, View viewDisablePayment, HealthIndicatorBinding healthParams) {
        this.rootView = rootView_;
        this.appImageView = appImageView;
        this.appTextView = appTextView;
        this.viewDisablePayment = viewDisablePayment;
        this.healthParams = healthParams;
    }

    public ConstraintLayout rootLayout() {
        return rootView;
    }

    public static AppRowBinding bind(View v) {
        // id always holds the last ID tried, so the failure branch below reports exactly the view
        // that was missing.
        int id;
        id = R.id.app_image_view;
        ImageView appImageView = ViewBindings.findChildViewById(v, id);
        if (appImageView != null) {
            id = R.id.app_text_view;
            TextView appTextView = ViewBindings.findChildViewById(v, id);
            if (appTextView != null) {
                id = R.id.separator;
                // The separator must be present for binding to succeed, but only its presence is
                // checked.
                View separator = ViewBindings.findChildViewById(v, id);
                if (separator != null) {
                    // This cast is unchecked, so a root that is not a ConstraintLayout throws
                    // ClassCastException here rather than the missing-view error.
                    ConstraintLayout rootView = (ConstraintLayout) v;
                    id = R.id.viewDisablePayment;
                    View viewDisablePayment = ViewBindings.findChildViewById(v, id);
                    if (viewDisablePayment != null) {
                        id = R.id.viewHealth;
                        View viewHealth = ViewBindings.findChildViewById(v, id);
                        if (viewHealth != null) {
                            HealthIndicatorBinding healthParams = HealthIndicatorBinding.bind(viewHealth);
                            return new AppRowBinding(rootView, appImageView, appTextView, viewDisablePayment, healthParams);
                        }
                    }
                }
            }
        }
        // The failing ID is turned into its resource name, so the message names the view rather
        // than a number.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

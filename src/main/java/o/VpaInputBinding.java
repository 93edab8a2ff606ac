/*
 * Binds the VPA input layout. bind requires a text view, the input field, its text input layout
 * and a health view, in that order, and throws naming the first missing ID. The health view is
 * bound via HealthIndicatorBinding and the root is cast to ConstraintLayout.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.app.dream11Pro.R;

public final class VpaInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;
    public final HealthIndicatorBinding healthParams;

    @Override
    public View getRoot() {
        return rootLayout();
    }

    private VpaInputBinding(ConstraintLayout rootView_, TextInputEditText vpaInput, TextInputLayout vpaLayout, HealthIndicatorBinding healthParams) {
        this.rootView = rootView_;
        this.vpaInput = vpaInput;
        this.vpaLayout = vpaLayout;
        this.healthParams = healthParams;
    }

    public ConstraintLayout rootLayout() {
        return rootView;
    }

    public static VpaInputBinding bind(View v) {
        // id is set before each lookup, so it still holds the failing ID when the chain falls
        // through to the exception.
        int id;
        id = R.id.collect_req_tex_view;
        // This text view must be present for binding to succeed, though only its presence is
        // checked.
        TextView collectReqTextView = ViewBindings.findChildViewById(v, id);
        if (collectReqTextView != null) {
            id = R.id.input_vpa;
            TextInputEditText vpaInput = ViewBindings.findChildViewById(v, id);
            if (vpaInput != null) {
                id = R.id.til_vpa;
                TextInputLayout vpaLayout = ViewBindings.findChildViewById(v, id);
                if (vpaLayout != null) {
                    id = R.id.viewUpiHealth;
                    View viewUpiHealth = ViewBindings.findChildViewById(v, id);
                    if (viewUpiHealth != null) {
                        // The health view is bound as its own binding and exposed through
                        // healthParams rather than as a plain view.
                        HealthIndicatorBinding healthParams = HealthIndicatorBinding.bind(viewUpiHealth);
                        return new VpaInputBinding((ConstraintLayout) v, vpaInput, vpaLayout, healthParams);
                    }
                }
            }
        }
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

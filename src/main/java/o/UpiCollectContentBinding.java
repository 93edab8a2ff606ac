/*
 * Binds the form's views once so callers reach them as fields. bind looks up the UPI-ID layout,
 * its edit text and the health banner under rootView, binds the banner through
 * UpiHealthBlockBinding.bind, and throws if any view is missing. getRoot returns the view passed
 * to bind.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding of the UPI-ID screen's form (layout layout_upi_collect_content): the UPI-ID
 * field in its layout and the health banner.
 */
public final class UpiCollectContentBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout upiIdLayout;
    public final TextInputEditText upiIdEditText;
    public final UpiHealthBlockBinding healthBlock;

    private UpiCollectContentBinding(View rootView, TextInputLayout upiIdLayout, TextInputEditText upiIdEditText,
            UpiHealthBlockBinding healthBlock) {
        this.rootView = rootView;
        this.upiIdLayout = upiIdLayout;
        this.upiIdEditText = upiIdEditText;
        this.healthBlock = healthBlock;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiCollectContentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on failure, the exception names the missing
        // view; for example, with the edit text absent, the message names upi_id_edit_text.
        int id = R.id.upi_id_layout;
        TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = R.id.upi_id_edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.health_block;
                View health = ViewBindings.findChildViewById(rootView, id);
                if (health != null) {
                    // The banner is bound only after all three lookups succeed, so a view missing
                    // inside it throws from UpiHealthBlockBinding.bind.
                    return new UpiCollectContentBinding(rootView, layout, editText, UpiHealthBlockBinding.bind(health));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

/*
 * Binds the payment toolbar layout. inflate builds it and then always goes through bind, which
 * finds the toolbar and fails at once if it is missing, so a binding never holds a null toolbar.
 * Screens that include the layout can call bind directly on the included view.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The view binding of the payment screens' toolbar (layout dpay_toolbar_layout), included by the
 * screens' layouts.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(View rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dpay_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Searches below rootView for the toolbar. The exception names the missing id's resource,
        // and throwing keeps a half-built binding from being returned.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        return new ToolbarLayoutBinding(rootView, toolbar);
    }
}

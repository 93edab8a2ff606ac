/*
 * Inflates fragment_upi_collect and binds its two required children: the content view, wrapped as
 * a UpiCollectContentBinding, and the proceed Button. inflate always inflates detached and adds
 * the view itself before handing the root to bind. bind checks the views in order and throws on
 * the first one missing.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The view binding of the UPI-ID screen (layout fragment_upi_collect): its form and the proceed
 * button.
 */
public final class FragmentUpiCollectBinding implements ViewBinding {
    private final View rootView;
    public final UpiCollectContentBinding content;
    public final Button proceedButton;

    private FragmentUpiCollectBinding(View rootView, UpiCollectContentBinding content, Button proceedButton) {
        this.rootView = rootView;
        this.content = content;
        this.proceedButton = proceedButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpiCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own root, not the parent, so bind searches the
        // right subtree; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpiCollectBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the message names the view not found: with
        // content present but proceed_button absent, proceed_button's resource name is reported.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.proceed_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The nested binding receives the content view itself, so its own lookups run
                // inside that subtree.
                return new FragmentUpiCollectBinding(rootView, UpiCollectContentBinding.bind(content), button);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

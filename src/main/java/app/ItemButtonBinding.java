/*
 * Binds a ConstraintLayout item view, checking that it contains a TextView with id tvButtonTitle;
 * the root and container fields are the same layout.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ItemButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;


    public View getRoot() {
        return getRootLayout();


    }

    private ItemButtonBinding(ConstraintLayout rootView, ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;


    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;


    }

    public static ItemButtonBinding bind(View view) {
        // A view that is not a ConstraintLayout fails here with a ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tvButtonTitle;
        // The title view is only checked for presence, not kept; when it is absent, bind throws
        // with the id's resource name.
        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
            return new ItemButtonBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));


    }
}

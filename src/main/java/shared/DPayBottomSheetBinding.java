/*
 * Ties the dpay_bottom_sheet layout to four typed view fields. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id and fails at once if one is
 * missing, so a binding that is built always has all four views set.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the payment SDK's two-button bottom sheet: a title, a message, and primary and
 * secondary buttons.
 */
public final class DPayBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final TextView message;
    public final Button primaryButton;
    public final Button secondaryButton;

    private DPayBottomSheetBinding(View rootView, TextView title, TextView message, Button primaryButton,
            Button secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DPayBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand still gives the layout its parent's layout
        // params, while bind receives the sheet's own root instead of the parent; attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dpay_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DPayBottomSheetBinding bind(View rootView) {
        // The order of these ids fixes the order of views, and the casts below rely on it: slots 0
        // and 1 must be TextViews and slots 2 and 3 Buttons, or a ClassCastException follows.
        int[] ids = {R.id.title, R.id.message, R.id.primaryButton, R.id.secondaryButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the first missing id.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DPayBottomSheetBinding(rootView, (TextView) views[0], (TextView) views[1], (Button) views[2],
                (Button) views[3]);
    }
}

/*
 * A view binding for the action_sheet layout. inflate creates the layout unattached, attaches it
 * by hand when asked, and passes the root to bind. bind looks up six children by id and throws as
 * soon as one is missing. The public fields then give typed access to those views, and getRoot
 * returns the inflated root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;

/**
 * Binding for the payment SDK's action sheet: icon, header, message list, the hyperlink line and
 * the primary and secondary buttons.
 */
public final class ActionSheetBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvHeader;
    public final RecyclerView rvMessages;
    public final HyperLinkTextView tvHyperlink;
    public final Button btnPrimary;
    public final Button btnSecondary;

    private ActionSheetBinding(View rootView, ImageView ivIcon, TextView tvHeader, RecyclerView rvMessages,
            HyperLinkTextView tvHyperlink, Button btnPrimary, Button btnSecondary) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvHeader = tvHeader;
        this.rvMessages = rvMessages;
        this.tvHyperlink = tvHyperlink;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.app.dream11Pro.R.layout.action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionSheetBinding bind(View rootView) {
        // The order of these ids must match the casts below: index 0 is the icon and index 5 the
        // secondary button.
        int[] ids = {com.app.dream11Pro.R.id.ivIcon, com.app.dream11Pro.R.id.tvHeader, com.app.dream11Pro.R.id.rvMessages,
                com.app.dream11Pro.R.id.tvHyperlink, com.app.dream11Pro.R.id.btnPrimary, com.app.dream11Pro.R.id.btnSecondary};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // A missing view is named in the message by its resource name; a view of the wrong
                // type fails later, with ClassCastException, at the casts.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ActionSheetBinding(rootView, (ImageView) views[0], (TextView) views[1], (RecyclerView) views[2],
                (HyperLinkTextView) views[3], (Button) views[4], (Button) views[5]);
    }
}

/*
 * Inflates or wraps the sheet's layout and looks up its six required child views by id, failing at
 * once if any is absent. inflate always inflates without attaching and adds the root to parent
 * itself when attachToParent is set. Both paths end in bind, which fills the public final view
 * fields once.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the card tokenisation sheet: icon, header, the message and bullet list, the know-more
 * link, the enforced-tokenisation message and the primary button.
 */
public final class TokenisationBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final ImageView iconView;
    public final TextView header;
    public final RecyclerView recyclerView;
    public final TextView knowMoreLink;
    public final TextView enforcedMessage;
    public final Button primaryButton;

    private TokenisationBottomSheetBinding(View rootView, ImageView iconView, TextView header,
            RecyclerView recyclerView, TextView knowMoreLink, TextView enforcedMessage, Button primaryButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.knowMoreLink = knowMoreLink;
        this.enforcedMessage = enforcedMessage;
        this.primaryButton = primaryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TokenisationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater use the parent's layout params for
        // the root, and it returns the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.tokenisation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TokenisationBottomSheetBinding bind(View rootView) {
        // The order of ids must match the casts below: views[0] becomes the ImageView and views[5]
        // the Button. Reordering one without the other gives a ClassCastException or a wrong
        // field.
        int[] ids = {R.id.iconView, R.id.header, R.id.recyclerView, R.id.knowMoreLink, R.id.enforcedMessage,
                R.id.primaryButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first absent id stops the loop. The message carries its full resource name
                // so that view can be found in the layout.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new TokenisationBottomSheetBinding(rootView, (ImageView) views[0], (TextView) views[1],
                (RecyclerView) views[2], (TextView) views[3], (TextView) views[4], (Button) views[5]);
    }
}

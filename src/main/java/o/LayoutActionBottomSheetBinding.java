/*
 * Holds typed references to the views of the action bottom sheet layout. inflate creates the
 * layout and then hands it to bind. bind looks up six required children in order and throws,
 * naming the first ID it cannot find. The root must be a LinearLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.app.dream11Pro.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutActionBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialButton doneButton;
    public final ImageView actionImage;
    public final RecyclerView descriptionPointers;
    public final TextView headerText;
    public final HyperLinkTextView hyperlink;

    @Override
    public View getRoot() {
        return rootLayout();
    }

    private LayoutActionBottomSheetBinding(LinearLayout rootView_, MaterialButton cancelButton, MaterialButton doneButton, ImageView actionImage, RecyclerView descriptionPointers, TextView headerText, HyperLinkTextView hyperlink) {
        this.rootView = rootView_;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.actionImage = actionImage;
        this.descriptionPointers = descriptionPointers;
        this.headerText = headerText;
        this.hyperlink = hyperlink;
    }

    public LinearLayout rootLayout() {
        return rootView;
    }

    public static LayoutActionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is inflated unattached so the result is its own root, then added to parent
        // only if attach is set; parent must be non-null in that case.
        View v = inflater.inflate(R.layout.layout_action_bottom_sheet, parent, false);
        if (attach) {
            parent.addView(v);
        }
        // Binding happens after attaching, so if a child is missing the exception is thrown after
        // the view has already been added to parent.
        return bind(v);
    }

    public static LayoutActionBottomSheetBinding bind(View v) {
        // id tracks the ID currently being looked up; when a lookup returns null, the nested ifs
        // fall through with id still set to it.
        int id;
        id = R.id.btn_action_cancel;
        MaterialButton cancelButton = ViewBindings.findChildViewById(v, id);
        if (cancelButton != null) {
            id = R.id.btn_action_done;
            MaterialButton doneButton = ViewBindings.findChildViewById(v, id);
            if (doneButton != null) {
                id = R.id.iv_action_image;
                ImageView actionImage = ViewBindings.findChildViewById(v, id);
                if (actionImage != null) {
                    id = R.id.rv_description_pointers;
                    RecyclerView descriptionPointers = ViewBindings.findChildViewById(v, id);
                    if (descriptionPointers != null) {
                        id = R.id.tv_action_header;
                        TextView headerText = ViewBindings.findChildViewById(v, id);
                        if (headerText != null) {
                            id = R.id.tv_hyperlink;
                            HyperLinkTextView hyperlink = ViewBindings.findChildViewById(v, id);
                            if (hyperlink != null) {
                                // The root is cast unchecked to LinearLayout, so binding a view
                                // with another root type throws ClassCastException rather than the
                                // missing-view error.
                                return new LayoutActionBottomSheetBinding((LinearLayout) v, cancelButton, doneButton, actionImage, descriptionPointers, headerText, hyperlink);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives the resource name of that
        // ID.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_upi_intent layout to typed fields for its option list, the UPI collect group
 * and the nested collect view. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id and fails with the missing id's resource name if any is absent.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;
import o.UpiCollectBinding;

public final class FragmentUpiIntentBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final Group upiCollectGroup;
    public final RecyclerView rvUpiOptions;
    public final UpiCollectBinding upiCollect;

    public View getRoot() {
        return getRootLayout();
    }

    private FragmentUpiIntentBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, Group group, RecyclerView recyclerView, UpiCollectBinding upiCollectBinding) {
        this.rootView = constraintLayout;
        this.upiCollectGroup = group;
        this.rvUpiOptions = recyclerView;
        this.upiCollect = upiCollectBinding;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static FragmentUpiIntentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand only when asked, so viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_upi_intent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentUpiIntentBinding bind(View view) {
        // id always holds the last id looked up, so when a lookup returns null the exception names
        // that view; for example, a missing rvUpiOptions reports the rvUpiOptions id even though
        // the group before it was found.
        int id = R.id.groupUpiCollect;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = R.id.iv_dashes;
            // iv_dashes and tv_label_or must be present but are not kept as fields.
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.rvUpiOptions;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tv_label_or;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.upi_collect;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // The root view itself must be a ConstraintLayout, and the nested
                            // collect view is bound through its own binding class.
                            return new FragmentUpiIntentBinding((androidx.constraintlayout.widget.ConstraintLayout) view, group, recyclerView, UpiCollectBinding.bind(findChildViewById));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

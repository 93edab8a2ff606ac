/*
 * Binds a layout with a toolbar and a title text view; bind looks up both children by ID and
 * throws a NullPointerException naming the first one missing.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ToolbarTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    @Override
    public View getRoot() {
        return rootLayout();
    }

    private ToolbarTitleBinding(LinearLayout rootView_, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView_;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public LinearLayout rootLayout() {
        return rootView;
    }

    public static ToolbarTitleBinding bind(View v) {
        // id is updated before each lookup so the failure message names the ID that was not found.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(v, id);
        if (toolbar != null) {
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(v, id);
            if (toolbarTitle != null) {
                // The root view is cast to LinearLayout without a check; another root type fails
                // with ClassCastException.
                return new ToolbarTitleBinding((LinearLayout) v, toolbar, toolbarTitle);
            }
        }
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

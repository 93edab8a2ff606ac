/*
 * Finds the form's three child views inside a view that is already inflated and holds them. bind
 * is the only way to build one, and the view passed to it becomes the root.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the user name form that the payment web views show over a bank's login page: the
 * "remember my customer id" box and the next button.
 */
public final class UserNameFormBinding implements ViewBinding {
    private final View rootView;
    public final ViewGroup userNameLayout;
    public final CheckBox rememberCheckBox;
    public final Button nextButton;

    private UserNameFormBinding(View rootView, ViewGroup userNameLayout, CheckBox rememberCheckBox, Button nextButton) {
        this.rootView = rootView;
        this.userNameLayout = userNameLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static UserNameFormBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the exception names the first view
        // that is missing. With the layout found but no checkbox, the message names
        // rememberCheckBox.
        int id = R.id.userNameLayout;
        ViewGroup userNameLayout = ViewBindings.findChildViewById(view, id);
        if (userNameLayout != null) {
            id = R.id.rememberCheckBox;
            CheckBox rememberCheckBox = ViewBindings.findChildViewById(view, id);
            if (rememberCheckBox != null) {
                id = R.id.nextButton;
                Button nextButton = ViewBindings.findChildViewById(view, id);
                if (nextButton != null) {
                    return new UserNameFormBinding(view, userNameLayout, rememberCheckBox, nextButton);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

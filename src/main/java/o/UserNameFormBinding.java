package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the user name form that the payment web views show over a bank's login page.
 */
public final class UserNameFormBinding implements ViewBinding {
    private final View rootView;
    public final ViewGroup userNameLayout;

    private UserNameFormBinding(View rootView, ViewGroup userNameLayout) {
        this.rootView = rootView;
        this.userNameLayout = userNameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static UserNameFormBinding bind(View view) {
        ViewGroup userNameLayout = ViewBindings.findChildViewById(view, R.id.userNameLayout);
        if (userNameLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.userNameLayout));
        }
        return new UserNameFormBinding(view, userNameLayout);
    }
}

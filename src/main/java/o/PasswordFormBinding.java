package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the password form that the payment web views show over a bank's login page.
 */
public final class PasswordFormBinding implements ViewBinding {
    private final View rootView;
    public final ViewGroup passwordLayout;

    private PasswordFormBinding(View rootView, ViewGroup passwordLayout) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PasswordFormBinding bind(View view) {
        ViewGroup passwordLayout = ViewBindings.findChildViewById(view, R.id.passwordLayout);
        if (passwordLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.passwordLayout));
        }
        return new PasswordFormBinding(view, passwordLayout);
    }
}

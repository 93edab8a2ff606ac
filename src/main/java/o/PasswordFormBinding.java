/*
 * Looks up the password form's four child views once and keeps them as fields, so screens reach
 * them without repeated lookups. bind is the only way to build one, and its root is the view that
 * was passed in.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for the password form that the payment web views show over a bank's login page: the
 * password field, its show/hide toggle and the login button.
 */
public final class PasswordFormBinding implements ViewBinding {
    private final View rootView;
    public final ViewGroup passwordLayout;
    public final EditText passwordInput;
    public final ImageView visibilityToggle;
    public final Button loginButton;

    private PasswordFormBinding(View rootView, ViewGroup passwordLayout, EditText passwordInput, ImageView visibilityToggle, Button loginButton) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.visibilityToggle = visibilityToggle;
        this.loginButton = loginButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup searches under view by id; the first one that finds nothing ends the chain, and
     * nothing is built unless all four views exist.
     */
    public static PasswordFormBinding bind(View view) {
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's id. If passwordInput is absent, the exception names passwordInput, not
        // passwordLayout.
        int id = R.id.passwordLayout;
        ViewGroup passwordLayout = ViewBindings.findChildViewById(view, id);
        if (passwordLayout != null) {
            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput != null) {
                id = R.id.visibilityToggle;
                ImageView visibilityToggle = ViewBindings.findChildViewById(view, id);
                if (visibilityToggle != null) {
                    id = R.id.loginButton;
                    Button loginButton = ViewBindings.findChildViewById(view, id);
                    if (loginButton != null) {
                        return new PasswordFormBinding(view, passwordLayout, passwordInput, visibilityToggle, loginButton);
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message gives the resource name of the missing
        // view rather than its number.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

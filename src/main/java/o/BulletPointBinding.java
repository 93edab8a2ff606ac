/*
 * Connects an inflated bullet row to its two child views, so callers reach them as fields instead
 * of looking them up again. bind is the only way to build one, because the constructor is private.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * Binding for one row of a consent bullet list: the bullet icon and the text.
 */
public final class BulletPointBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView text;

    private BulletPointBinding(View rootView, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BulletPointBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        // Fails at once rather than returning a half-filled binding. The icon is tested first, so
        // when both views are missing the icon id is the one named.
        if (icon == null || text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(icon == null ? R.id.icon : R.id.text));
        }
        return new BulletPointBinding(rootView, icon, text);
    }
}

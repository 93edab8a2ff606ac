/*
 * Binds the banner's views. bind finds the message text and the icon under rootView and throws if
 * either is missing; otherwise it builds the binding with the root also serving as the container.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The view binding of the UPI-ID screen's health banner (layout layout_upi_health_block): its
 * container, message and icon.
 */
public final class UpiHealthBlockBinding implements ViewBinding {
    private final View rootView;
    public final View healthContainer;
    public final TextView healthMessage;
    public final ImageView healthIcon;

    private UpiHealthBlockBinding(View rootView, TextView healthMessage, ImageView healthIcon) {
        this.rootView = rootView;
        // healthContainer and rootView are the same object, so hiding the container hides the
        // whole banner.
        this.healthContainer = rootView;
        this.healthMessage = healthMessage;
        this.healthIcon = healthIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiHealthBlockBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception names the first view not found, for
        // example health_icon when only the icon is absent.
        int id = R.id.health_message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            id = R.id.health_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                return new UpiHealthBlockBinding(rootView, message, icon);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

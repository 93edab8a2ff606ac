/*
 * Binds a layout's submit button, group, visibility icon and password text view to typed fields.
 * bind is the only way to get an instance, and it throws rather than return a partial binding.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class NbPasswordBinding implements ViewBinding {
    public final Button btnNbSubmit;
    public final Group groupNbPassword;
    public final ImageView ivPasswordVisiblity;
    private final View rootView;
    public final TextView tvNbPassword;

    private NbPasswordBinding(View view, Button button, Group group, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.btnNbSubmit = button;
        this.groupNbPassword = group;
        this.ivPasswordVisiblity = imageView;
        this.tvNbPassword = textView;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks the views up in a fixed order and keeps the id being checked in i, so the first
     * missing view is the one named in the exception. backgroundView must exist, but it is only
     * checked and never stored.
     */
    public static NbPasswordBinding bind(View view) {
        int i = R.id.backgroundView;
        if (ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.btnNbSubmit;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.groupNbPassword;
                Group group = (Group) ViewBindings.findChildViewById(view, i);
                if (group != null) {
                    i = R.id.ivPasswordVisiblity;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.tvNbPassword;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new NbPasswordBinding(view, button, group, imageView, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the resource's
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

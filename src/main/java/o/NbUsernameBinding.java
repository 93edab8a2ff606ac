/*
 * Binds a layout's next button, remember-user-id checkbox and group to typed fields. bind throws
 * instead of returning a partial binding.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.app.dream11Pro.R;

public final class NbUsernameBinding implements ViewBinding {
    public final Button btnNext;
    public final MaterialCheckBox cbRememberUserId;
    public final Group groupNbUsername;
    private final View rootView;

    private NbUsernameBinding(View view, Button button, MaterialCheckBox materialCheckBox, Group group) {
        this.rootView = view;
        this.btnNext = button;
        this.cbRememberUserId = materialCheckBox;
        this.groupNbUsername = group;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * Checks backgroundView, btnNext, cbRememberUserId and groupNbUsername in that order, with i
     * tracking the current id. backgroundView must exist but is not kept, and any null lookup
     * falls through to the throw below.
     */
    public static NbUsernameBinding bind(View view) {
        int i = R.id.backgroundView;
        if (ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.btnNext;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.cbRememberUserId;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, i);
                if (materialCheckBox != null) {
                    i = R.id.groupNbUsername;
                    Group group = (Group) ViewBindings.findChildViewById(view, i);
                    if (group != null) {
                        return new NbUsernameBinding(view, button, materialCheckBox, group);
                    }
                }
            }
        }
        // i still holds the id that failed, so the message names the first missing view. For
        // example, it names cbRememberUserId when the button was found but the checkbox was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

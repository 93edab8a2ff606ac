/*
 * Looks up the confirmation dialog's seven views once, when the binding is built over an inflated
 * root, and keeps them in final fields for the dialog to fill.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.R;

import databinding.RootOnlyBinding;

/** The binding of layout dialog_confirmation: the views that ConfirmationDialog fills; no variables. */
public class DialogConfirmationBinding extends RootOnlyBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView noteView;
    /**
     * Typed as View, so the close control can be any view class in the layout.
     */
    public final View crossButton;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final AppCompatImageView iconView;

    public DialogConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null for an id the layout lacks, so that field ends up null and
        // nothing fails here.
        titleView = root.findViewById(R.id.titleView);
        messageView = root.findViewById(R.id.messageView);
        noteView = root.findViewById(R.id.noteView);
        crossButton = root.findViewById(R.id.crossButton);
        positiveButton = root.findViewById(R.id.positiveButton);
        negativeButton = root.findViewById(R.id.negativeButton);
        iconView = root.findViewById(R.id.iconView);
    }
}

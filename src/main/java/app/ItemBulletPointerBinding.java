/*
 * View binding for a bullet item. bind finds the bullet image and the pointer text under a
 * ConstraintLayout root and wraps all three, throwing at once if either child is missing.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ItemBulletPointerBinding implements ViewBinding {
    public final ImageView ivBullet;
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView tvPointer;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private ItemBulletPointerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView ivBullet, TextView tvPointer) {
        this.rootView = rootView;
        this.ivBullet = ivBullet;
        this.tvPointer = tvPointer;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ItemBulletPointerBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // the missing view, ivBullet or tvPointer.
        int id = R.id.ivBullet;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.tvPointer;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                // The root itself is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                return new ItemBulletPointerBinding((androidx.constraintlayout.widget.ConstraintLayout) root, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Binds the card logo item layout: bind looks up six views below the given root and wraps the root
 * together with three of them. The lookups run in a fixed order and stop at the first missing
 * view, so when several are absent only the earliest one is reported. After a successful bind
 * every field is non-null and stays fixed.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ItemCardLogoBinding implements ViewBinding
{
    public final AppCompatImageView ivCardIcon;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvCardNumber;
    public final AppCompatTextView tvIssuerName;
    
    private ItemCardLogoBinding(final ConstraintLayout rootView, final AppCompatImageView ivCardIcon, final AppCompatTextView tvCardNumber, final AppCompatTextView tvIssuerName) {
        this.rootView = rootView;
        this.ivCardIcon = ivCardIcon;
        this.tvCardNumber = tvCardNumber;
        this.tvIssuerName = tvIssuerName;
    }
    
    /**
     * ViewBindings.findChildViewById matches only views below the root, never the root itself. For
     * example, if clCardLogoContainer and tvIssuerName are both absent, the exception names
     * clCardLogoContainer in the package:id/name form that getResourceName returns.
     */
    public static ItemCardLogoBinding bind(final View view) {
        // These three views must exist in the layout, but they are not stored in the binding.
        final int id = R.id.clCardLogoContainer;
        if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        final int id2 = R.id.curvedEdgeView;
        if (ViewBindings.findChildViewById(view, id2) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
        }
        final int id3 = R.id.guidelineVertical;
        if (ViewBindings.findChildViewById(view, id3) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id3)));
        }
        final int id4 = R.id.ivCardIcon;
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id4);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
        }
        final int id5 = R.id.tvCardNumber;
        final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, id5);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));
        }
        final int id6 = R.id.tvIssuerName;
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, id6);
        if (appCompatTextView2 != null) {
            // The root is cast to ConstraintLayout, so bind must receive that view type.
            return new ItemCardLogoBinding((ConstraintLayout)view, appCompatImageView, appCompatTextView, appCompatTextView2);
        }
        // Any missing view throws, naming the resource ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));
    }
    
    /**
     * Returns ConstraintLayout rather than View, so callers get the layout type without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

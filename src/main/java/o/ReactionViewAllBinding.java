/*
 * Declares the binding base type for a layout bound to a ReactionViewAllBottomSheetVM: it exposes
 * the close image, coordinator root, custom tab layout, title text and tab divider taken from the
 * inflated layout, plus the bindable view model field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

public abstract class ReactionViewAllBinding extends ViewDataBinding {
    public final ImageView closeView;
    public final CoordinatorLayout rootLayout;
    public final View tabDivider;
    public final CustomTabLayout tabLayout;
    public final D11TextView titleView;
    @Bindable
    protected ReactionViewAllBottomSheetVM vm;

    /**
     * The argument order is close view, root layout, tab layout, title, divider, which differs
     * from the field declaration order.
     */
    protected ReactionViewAllBinding(Object obj, View view, int i, ImageView imageView, CoordinatorLayout coordinatorLayout, CustomTabLayout customTabLayout, D11TextView d11TextView, View view2) {
        super(obj, view, i);
        this.closeView = imageView;
        this.rootLayout = coordinatorLayout;
        this.tabLayout = customTabLayout;
        this.titleView = d11TextView;
        this.tabDivider = view2;
    }
}

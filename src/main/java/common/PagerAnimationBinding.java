/*
 * Gives typed access to the three views of the animated pager layout and to the view model the
 * layout binds to. inflate builds the binding through the data binding library's default
 * component. The subclass the library generates finds the views, passes them to the constructor
 * and fills the bindable view model field.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

/**
 * The binding of layout pager_animation_layout, the animated intro pager: its Lottie view, the
 * pager the user swipes and the image over the first page. Its implementation is
 * databinding.PagerAnimationLayoutBinding.
 */
public abstract class PagerAnimationBinding extends ViewDataBinding {
    public final Dream11LottieAnimationView animationView;
    public final ViewPager loginPageSelector;
    public final ImageView pageIndicator;

    @Bindable
    protected PagerAnimationVM pagerAnimationVM;

    protected PagerAnimationBinding(Object bindingComponent, View root, int localFieldCount,
            Dream11LottieAnimationView animationView, ViewPager loginPageSelector, ImageView pageIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.loginPageSelector = loginPageSelector;
        this.pageIndicator = pageIndicator;
    }

    public static PagerAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params, and the caller must add
        // the returned root itself.
        return inflateInternal(inflater, R.layout.pager_animation_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}

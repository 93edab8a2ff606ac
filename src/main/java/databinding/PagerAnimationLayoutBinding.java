/*
 * Holds one PagerAnimationVM and, on each pass, sets the page indicator's image from it.
 * setVariable stores the vm without observing it and calls invalidateAll, which sets a single
 * dirty flag and requests a rebind. executeBindings then clears the flag and reads the vm together
 * under the lock.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

import common.PagerAnimationBinding;
import common.PagerAnimationVM;

/**
 * The binding of layout pager_animation_layout: binds the view model's image (variable 62,
 * pagerAnimationVM) to the image over the first page.
 */
public class PagerAnimationLayoutBinding extends PagerAnimationBinding {
    private boolean dirty;

    public PagerAnimationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots and no include or id tables: slot 0 is the root, and slots 1 to 3 are
        // the animation view, the pager and the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PagerAnimationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (Dream11LottieAnimationView) views[1], (ViewPager) views[2], (ImageView) views[3]);
        root.setTag(null);
        animationView.setTag(null);
        loginPageSelector.setTag(null);
        pageIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 62) {
            return false;
        }
        // There is no updateRegistration, so later changes inside the vm show only after another
        // setVariable or invalidateAll.
        pagerAnimationVM = (PagerAnimationVM) variable;
        notifyPropertyChanged(62);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        PagerAnimationVM vm;
        synchronized (this) {
            dirty = false;
            vm = pagerAnimationVM;
        }
        // A null vm leaves the indicator's current image as it was.
        if (vm != null) {
            pageIndicator.setImageResource(vm.getPageIndicator());
        }
    }
}

/*
 * Data-binding class for a layout whose root LinearLayout holds two CustomTextViews, a subtitle
 * and a title. Setting either string marks a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits and pushes only the changed text to its view. It shows or hides
 * that view by whether the text is empty.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.ui.CustomTextView;

public class setup extends AppCompatDelegateImpl$AutoNightModeManager {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks the title, bit 2 the subtitle and bit 4 a full invalidation; all access happens
     * under the instance lock.
     */
    private long mDirtyFlags;
    private final CustomTextView subtitleView;
    private final CustomTextView titleView;

    public setup(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings collects three views: index 0 is the root LinearLayout, 1 the subtitle view
        // and 2 the title view.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private setup(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0);
        // -1 sets every bit until invalidateAll below replaces it with 4 and requests the first
        // bind.
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        CustomTextView customTextView = (CustomTextView) objArr[1];
        this.subtitleView = customTextView;
        customTextView.setTag(null);
        CustomTextView customTextView2 = (CustomTextView) objArr[2];
        this.titleView = customTextView2;
        customTextView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 80 routes to setTitle and 83 to setSubtitle; any other id returns false to report it was
        // not handled.
        if (80 == i) {
            setTitle((String) obj);
        } else if (83 != i) {
            return false;
        } else {
            setSubtitle((String) obj);
        }
        return true;
    }

    @Override // o.AppCompatDelegateImpl$AutoNightModeManager
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override // o.AppCompatDelegateImpl$AutoNightModeManager
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter running during binding
            // sets fresh bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.subtitle;
        // Mask 5 covers the title bit plus the full-invalidate bit, and mask 6 covers the subtitle
        // bit plus full invalidate. After only setTitle, the flags are 1, so 1 & 5 = 1 and 1 & 6 =
        // 0, and the subtitle view is left alone.
        long j3 = j & 5;
        boolean z2 = false;
        if (j3 != 0) {
            z = !removeItemAt.isEmpty(str);
        } else {
            z = false;
        }
        long j4 = j & 6;
        if (j4 != 0) {
            z2 = !removeItemAt.isEmpty(str2);
        }
        if (j4 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str2);
            // Visibility follows whether removeItemAt.isEmpty reports the string empty, e.g. an
            // empty subtitle hides its view.
            getWindowAnimations.setVisibility(this.subtitleView, Boolean.valueOf(z2));
        }
        if (j3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
            getWindowAnimations.setVisibility(this.titleView, Boolean.valueOf(z));
        }
    }
}

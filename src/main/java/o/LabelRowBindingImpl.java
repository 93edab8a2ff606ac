/*
 * Binds a text, a text color and a background color into a two-view row layout through Android
 * data binding. Each setter stores its value, sets its own dirtyFlags bit under the object's lock
 * and requests a rebind. executeBindings swaps the flags out under the same lock and reapplies
 * only the parts whose bit, or the full-refresh bit 8, is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

public class LabelRowBindingImpl extends LabelRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final LinearLayout rootLayout;
    private final D11TextView textView;

    public LabelRowBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Two views are mapped: element 0 is the root layout and element 1 is the text view.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private LabelRowBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 0);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        textView = (D11TextView) os[1];
        textView.setTag(null);
        setRootTag(view);
        // This sets only the full-refresh bit, so the first pass applies all three values even if
        // none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 79, 78 and 3 go to color, text and background. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean handled = true;
        if (79 == variableId) {
            setLabelColor((Integer)variable);
        } else if (78 == variableId) {
            setLabelText((String)variable);
        } else {
            if (3 != variableId) {
                handled = false;
                return handled;
            }

            setLayoutBackground((Integer)variable);
        }

        return handled;
    }

    public void setLabelColor(Integer labelColor) {
        this.labelColor = labelColor;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setLayoutBackground(Integer layoutBackground) {
        this.layoutBackground = layoutBackground;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during binding sets a fresh bit and
            // triggers another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        Integer color = labelColor;
        String text = labelText;
        Integer background = layoutBackground;
        int backgroundValue = 0;
        int colorValue = 0;
        // Each mask is the property's bit plus bit 8. For example, after only setLabelText flags
        // is 2, so 2 & 10 is nonzero while 2 & 9 and 2 & 12 are 0, and only the text is applied.
        long colorChanged = 9L & flags;
        if (colorChanged != 0L) {
            // safeUnbox turns a null Integer into 0, so an unset color or background is applied as
            // 0.
            colorValue = androidx.databinding.ViewDataBinding.safeUnbox(color);
        }

        long backgroundChanged = 12L & flags;
        if (backgroundChanged != 0L) {
            backgroundValue = androidx.databinding.ViewDataBinding.safeUnbox(background);
        }

        if (backgroundChanged != 0L) {
            BindingAdapters.applyBackground(this.rootLayout, backgroundValue);
        }

        if ((flags & 10L) != 0L) {
            BindingAdapters.applyText(this.textView, text);
        }

        if (colorChanged != 0L) {
            BindingAdapters.applyTextColor(this.textView, colorValue);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
}

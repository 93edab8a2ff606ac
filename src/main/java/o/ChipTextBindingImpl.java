/*
 * Binds one string label to the text of a chip view through Android data binding. Setters set a
 * dirtyFlags bit under the object's lock and request a rebind; executeBindings takes and clears
 * the flags under the same lock and sets the text only when the label bit or the full-refresh bit
 * is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.garmeza.design.chip.CustomChipTextView;

public class ChipTextBindingImpl extends ChipTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final CustomChipTextView chipText;

    public ChipTextBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings is asked for one view, and element 0 of its array is the chip that the
        // private constructor stores.
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private ChipTextBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 0);
        chipText = (CustomChipTextView) os[0];
        chipText.setTag(null);
        setRootTag(view);
        // This sets only the full-refresh bit, so the first executeBindings pass sets the text
        // even if no label was ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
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
        if (82 == variableId) {
            setChipLabel((String)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setChipLabel(String chipLabel) {
        this.chipLabel = chipLabel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String label = chipLabel;
        // Mask 3 covers bit 1 (label set) and bit 2 (invalidateAll). For example, after
        // setChipLabel alone flags is 1, and 1 & 3 is nonzero, so the text is updated.
        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipText, label);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

}

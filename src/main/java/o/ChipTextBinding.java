/*
 * Declares the chip label as a bindable field that a generated subclass renders onto the root
 * view.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a chip whose root is its text; ChipTextBindingImpl shows the chip label on it.
 */
public abstract class ChipTextBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass reads it directly.
     */
    @Bindable
    protected String chipLabel;

    protected ChipTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

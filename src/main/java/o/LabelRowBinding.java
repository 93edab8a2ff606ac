/*
 * Holds the three bindable inputs of a label row as protected fields that a subclass fills and
 * reads.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a label row: a text with its colour resource, on a background tinted with a colour
 * resource. LabelRowBindingImpl binds the variables to the layout's views.
 */
public abstract class LabelRowBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so the colour resource stays null until one is bound.
     */
    @Bindable
    protected Integer labelColor;

    @Bindable
    protected String labelText;

    @Bindable
    protected Integer layoutBackground;

    protected LabelRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Base for bindings with nothing to bind. The constructor takes the root with zero observable
 * slots and clears its tag, and every binding step after that is empty. Subclasses that need work,
 * such as PendingRequestCountBinding, override setVariable, hasPendingBindings and executeBindings
 * themselves.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that binds nothing: it holds the root view only, has no variables and
 * no observed fields. The app's DataBinderMapperImpl builds one for each of its layouts that no
 * code looks up a view or sets a variable on.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
    protected RootOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // as a generated binding does, the root's layout tag is cleared once bound, so a binding that
        // holds this root as a plain child (the reaction overlay's popup) does not take it for an include
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because invalidateAll records nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

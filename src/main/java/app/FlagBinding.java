/*
 * Abstract data-binding base exposing one bindable Boolean flag. Subclasses implement setFlag, and
 * the constructor passes its arguments straight to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding
{
    @Bindable
    protected Boolean flag;
    
    protected FlagBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public abstract void setFlag(final Boolean flag);
}

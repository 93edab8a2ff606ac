/*
 * Abstract data-binding base holding a bindable click listener and a Boolean flag. Subclasses
 * implement both setters, and the constructor passes its arguments straight to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickFlagBinding extends ViewDataBinding
{
    @Bindable
    protected View.OnClickListener onClickListener;
    @Bindable
    protected Boolean flag;
    
    protected ClickFlagBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public abstract void setClickListener(final View.OnClickListener listener);
    
    public abstract void setFlag(final Boolean flag);
}

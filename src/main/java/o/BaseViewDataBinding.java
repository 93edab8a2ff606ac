/*
 * Abstract data-binding base holding a bindable text string; its constructor only forwards to
 * ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewDataBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected BaseViewDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}

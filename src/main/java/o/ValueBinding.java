/*
 * Abstract data-binding base class that exposes one bindable string field named value.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {
    @Bindable
    protected String value;

    protected ValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}

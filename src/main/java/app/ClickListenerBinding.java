/*
 * Abstract binding base that adds only a protected bindable click listener; its constructor passes
 * everything straight to ViewDataBinding.
 */
package app;

import android.view.View;

public abstract class ClickListenerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected View.OnClickListener onClickListener;

    protected ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

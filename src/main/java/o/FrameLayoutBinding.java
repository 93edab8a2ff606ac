/*
 * Base class for a data binding that exposes the bound FrameLayout as a public final field. The
 * other constructor arguments go to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout layout;

    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}

/*
 * Abstract binding base that exposes the GIF media view and keeps a bindable MenuAdapter model,
 * which subclasses store and rebind through setGifMediaVM.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class GifPlayerBinding extends ViewDataBinding {

    public final Dream11GPHMediaView gifMediaView;

    @Bindable
    protected MenuAdapter menuAdapter;

    protected GifPlayerBinding(Object component, View root, int len, Dream11GPHMediaView mediaView) {
        super(component, root, len);
        gifMediaView = mediaView;

    }

    public abstract void setGifMediaVM(MenuAdapter menuAdapter);
}

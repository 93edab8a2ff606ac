/*
 * Abstract binding base that holds only a bindable UserGlRankVm for subclasses and forwards its
 * constructor arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public abstract class UserGlRankBinding extends ViewDataBinding {

    @Bindable
    protected UserGlRankVm viewModel;

    protected UserGlRankBinding(Object component, View root, int len) {
        super(component, root, len);
    }
}

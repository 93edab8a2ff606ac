/*
 * Holds five text views of a status layout and a bindable status view model for generated
 * subclasses. The constructor assigns its five same-typed arguments by position, so swapping two
 * still compiles but puts text in the wrong view.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class StatusTextBinding extends ViewDataBinding {
    @Bindable
    protected StatusTextViewModel viewModel;
    public final D11TextView statusText;
    public final D11TextView subtitleText;
    public final D11TextView detailText;
    public final D11TextView timeText;
    public final D11TextView actionText;

    protected StatusTextBinding(Object obj, View view, int i, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5) {
        super(obj, view, i);
        this.statusText = d11TextView;
        this.subtitleText = d11TextView2;
        this.detailText = d11TextView3;
        this.timeText = d11TextView4;
        this.actionText = d11TextView5;
    }
}

/*
 * Declares the binding base type that the rank row implementations extend: it holds the seven
 * child views taken from the inflated layout and the bindable UserGlRankVm field that the
 * subclasses read in executeBindings and write in setVm.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class GlRankBinding extends ViewDataBinding {
    public final ImageView glBandIconView;
    public final D11TextView glPotAmountView;
    public final D11TextView glPotDescView;
    public final ImageView rankArrowView;
    public final D11TextView rankView;
    public final ImageView sportIconView;
    public final D11TextView tourNameView;
    @Bindable
    protected UserGlRankVm vm;

    /**
     * Argument order is rank arrow, sport icon, band icon, rank, tour name, pot description, pot
     * amount; subclasses cast their binding slots to match.
     */
    protected GlRankBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4) {
        super(obj, view, i);
        this.rankArrowView = imageView;
        this.sportIconView = imageView2;
        this.glBandIconView = imageView3;
        this.rankView = d11TextView;
        this.tourNameView = d11TextView2;
        this.glPotDescView = d11TextView3;
        this.glPotAmountView = d11TextView4;
    }
}

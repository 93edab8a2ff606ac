/*
 * Holds the row's text view and the UserGlRankVm it shows. setVm is abstract, so the generated
 * subclass decides how vm is stored and applied.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * The group leaderboard's "view all" row: its text view and the bound rank view model, which
 * databinding.LayoutGroupLeaderboardViewAllBinding binds.
 */
public abstract class ViewAllBinding extends ViewDataBinding {
    public final D11TextView viewAllTextView;

    @Bindable
    protected UserGlRankVm vm;

    protected ViewAllBinding(Object bindingComponent, View root, int localFieldCount, D11TextView viewAllTextView) {
        // localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.viewAllTextView = viewAllTextView;
    }

    public abstract void setVm(UserGlRankVm vm);
}

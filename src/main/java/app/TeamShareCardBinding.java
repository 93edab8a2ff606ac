/*
 * Base data-binding class for a team share card layout. It keeps final references to the card's
 * two flag images, its text views and its countdown timer. It also declares two bindable
 * variables: a highlight flag and a view model. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and stores each view. A concrete subclass supplies
 * the two setters and decides how each value reaches the views.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class TeamShareCardBinding extends ViewDataBinding {
    public final D11TextView secondTeamNameView;
    public final D11TextView firstTeamNameView;
    public final D11TextView matchStatusText;
    /**
     * Set only through setHighlighted and setViewModel. The concrete binding decides how each value
     * reaches the views.
     */
    @Bindable
    protected Boolean isHighlighted;
    public final D11TextView tourNameText;
    public final D11TextView firstTeamCountText;
    public final D11TextView secondTeamCountText;
    public final ImageView secondTeamFlag;
    public final ImageView firstTeamFlag;
    /**
     * Like isHighlighted, this is protected and is written only by the concrete binding through
     * setViewModel.
     */
    @Bindable
    protected TeamShareCardVm viewModel;
    public final CountDownTimerTextView timerView;
    public final D11TextView siteTagText;
    public final D11TextView sharedTeamPointsText;

    public abstract void setHighlighted(Boolean bool);

    public abstract void setViewModel(TeamShareCardVm teamShareCardVm);

    /**
     * The view parameters come in a different order from the field declarations, so callers must
     * follow this signature, not the field list.
     */
    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstTeamFlag, ImageView secondTeamFlag, D11TextView sharedTeamPointsText, D11TextView siteTagText, D11TextView matchStatusText, D11TextView firstTeamNameView, D11TextView firstTeamCountText, D11TextView secondTeamNameView, D11TextView secondTeamCountText, D11TextView tourNameText, CountDownTimerTextView timerView) {
        // The local field count is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.firstTeamFlag = firstTeamFlag;
        this.secondTeamFlag = secondTeamFlag;
        this.sharedTeamPointsText = sharedTeamPointsText;
        this.siteTagText = siteTagText;
        this.matchStatusText = matchStatusText;
        this.firstTeamNameView = firstTeamNameView;
        this.firstTeamCountText = firstTeamCountText;
        this.secondTeamNameView = secondTeamNameView;
        this.secondTeamCountText = secondTeamCountText;
        this.tourNameText = tourNameText;
        this.timerView = timerView;
    }
}

/*
 * Holds the state that a dismissable list binds to. Callers set the two observable visibility
 * flags and the binding observes them. The click handler and scroll listener are fixed at
 * construction.
 */
package common;

import androidx.databinding.ObservableField;

import com.app.dream11.ui.DreamRecyclerView;

/**
 * View model of the dismissable list (DismissBinding): whether the container and the action text
 * are shown, the list's scroll listener, and what a click on the action does.
 */
public class DismissViewModel {

    /** What a click on the action text does. */
    public interface Actions {
        void onActionClick();
    }

    /**
     * Both flags hold null until first set, so a binding sees no value rather than false at first.
     */
    private final ObservableField<Boolean> containerFlag = new ObservableField<>();
    private final ObservableField<Boolean> actionFlag = new ObservableField<>();
    private final Actions actions;
    private final DreamRecyclerView.ScrollListener scrollListener;

    public DismissViewModel(Actions actions, DreamRecyclerView.ScrollListener scrollListener) {
        this.actions = actions;
        this.scrollListener = scrollListener;
    }

    public ObservableField<Boolean> getContainerFlag() {
        return containerFlag;
    }

    public ObservableField<Boolean> getActionFlag() {
        return actionFlag;
    }

    public Actions getActions() {
        return actions;
    }

    public DreamRecyclerView.ScrollListener getScrollListener() {
        return scrollListener;
    }
}

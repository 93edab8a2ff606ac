/*
 * Rebuilds a row of profile cards from a RecommendedProfileVM. setVariable hooks one field
 * callback onto the viewAllVisible and dataAvailable observables and a list callback onto the
 * profiles list. Every such change goes through changed(), which marks the binding dirty and
 * requests a rebind. executeBindings then drops all cards and inflates a fresh one per profile, so
 * the row always mirrors the whole current list. The view model must be set through setVariable
 * with the obj id for any of this to happen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.app.dream11.BR;
import com.app.dream11.R;

import common.RecommendedProfileItem;
import common.RecommendedProfileVM;

/**
 * The binding of layout component_recommended_profile (the feed's recommended-profile widget): a
 * card (adapter_recommended_profile) for each of the page's profiles, their follow buttons only
 * while the social features are on, and "View all" while the page shows it; the widget is shown
 * only while there are profiles.
 */
public class ComponentRecommendedProfileBinding extends RootOnlyBinding {
    public final LinearLayout profileList;
    public final TextView viewAll;
    private RecommendedProfileVM data;
    private boolean dirty;
    private final Observable.OnPropertyChangedCallback fieldChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed();
        }
    };
    private final ListChangeCallback<ObservableList<RecommendedProfileItem>> listChanged = new ListChangeCallback<>(this::changed);

    public ComponentRecommendedProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        profileList = root.findViewById(R.id.profileList);
        viewAll = root.findViewById(R.id.viewAll);
        viewAll.setOnClickListener(v -> {
            if (data != null) {
                data.onViewAllClicked();
            }
        });
    }

    /**
     * Shared path for variable sets and observable changes; the view work itself waits for
     * executeBindings.
     */
    private void changed() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.obj) {
            return false;
        }
        // Detaches from the previous view model so a replaced model can no longer trigger rebinds
        // of this view.
        if (data != null) {
            data.getProfiles().removeOnListChangedCallback(listChanged);
            data.getViewAllVisible().removeOnPropertyChangedCallback(fieldChanged);
            data.getDataAvailable().removeOnPropertyChangedCallback(fieldChanged);
        }
        data = (RecommendedProfileVM) variable;
        if (data != null) {
            data.getProfiles().addOnListChangedCallback(listChanged);
            data.getViewAllVisible().addOnPropertyChangedCallback(fieldChanged);
            data.getDataAvailable().addOnPropertyChangedCallback(fieldChanged);
        }
        changed();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Clearing first keeps one card per current profile; without it every rebind would append
        // duplicates.
        profileList.removeAllViews();
        // Example: dataAvailable true with an empty list gives shown false, so the widget hides
        // even if viewAll is set visible.
        boolean shown = data != null && data.getDataAvailable().get() && !data.getProfiles().isEmpty();
        if (data != null) {
            LayoutInflater inflater = LayoutInflater.from(profileList.getContext());
            for (RecommendedProfileItem item : data.getProfiles()) {
                // Cards are inflated with attachToParent false and added only after binding, so
                // each one is fully bound before it enters the layout.
                AdapterRecommendedProfileBinding card = DataBindingUtil.inflate(inflater, R.layout.adapter_recommended_profile, profileList, false);
                card.setVariable(BR.item, item);
                // isSocialEnabled is read at bind time and not observed, so a change to it shows
                // only on the next rebind.
                card.followButton.setVisibility(data.isSocialEnabled() ? View.VISIBLE : View.GONE);
                card.executePendingBindings();
                profileList.addView(card.getRoot());
            }
        }
        viewAll.setVisibility(data != null && data.getViewAllVisible().get() ? View.VISIBLE : View.GONE);
        getRoot().setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}

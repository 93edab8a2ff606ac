/*
 * Keeps a status text view in step with a FollowUnFollowVM. Setting the data variable moves the
 * rebind callback from the old view model's two observables to the new one's. Any change on them
 * marks the binding dirty and requests a rebind. executeBindings then hands both current values to
 * SocialHelper.bindStatus, and taps on the text go to whatever view model is set at the moment of
 * the tap.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.social.SocialHelper;
import com.garmeza.design.textview.D11TextView;

import common.FollowUnFollowVM;

/**
 * The binding of layout component_follow_button (FollowUnFollowComponent): its status text shows
 * the page's connection status in the primary or the plain style (SocialHelper.bindStatus) and
 * hands a tap to the page.
 */
public class ComponentFollowButtonBinding extends RootOnlyBinding {
    /**
     * True from a variable set or an observable change until the next executeBindings;
     * hasPendingBindings reports it.
     */
    private boolean dirty;
    public final D11TextView statusText;
    private FollowUnFollowVM data;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
            requestRebind();
        }
    };

    public ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        statusText = root.findViewById(R.id.statusText);
        // data is read at tap time, so a tap before any view model is set, or after it is set to
        // null, does nothing.
        statusText.setOnClickListener(v -> {
            if (data != null) {
                data.onClick();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        // Unhooks the previous view model first, so its later changes no longer rebind this view.
        if (data != null) {
            data.getConnectionStatus().removeOnPropertyChangedCallback(rebind);
            data.isPrimaryButton().removeOnPropertyChangedCallback(rebind);
        }
        data = (FollowUnFollowVM) variable;
        if (data != null) {
            data.getConnectionStatus().addOnPropertyChangedCallback(rebind);
            data.isPrimaryButton().addOnPropertyChangedCallback(rebind);
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (data != null) {
            SocialHelper.bindStatus(statusText, data.getConnectionStatus().get(), data.isPrimaryButton().get());
        }
    }
}

/*
 * An observable view model exposing one enabled flag, starting at true, that bindings observe
 * through the returned ObservableField.
 */
package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class ToggleViewModel
extends BaseObservable {
    private ObservableField<Boolean> enabled = new ObservableField<Boolean>(true);

    public final ObservableField<Boolean> getEnabled() {
        return this.enabled;
    }
}

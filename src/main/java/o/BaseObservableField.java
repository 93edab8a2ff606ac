package o;

import androidx.databinding.BaseObservable;

/**
 * Base of the observable fields (data binding's BaseObservable; its own BaseObservableField is not public).
 */
public abstract class BaseObservableField extends BaseObservable {
}

/*
 * Abstract base for a status block. The constructor only stores the five text views and passes the
 * slot count on, and values holds the bound DataModel. Reading goes through getValues, while
 * setting is left to setValues in the implementation.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * The binding of a status block: a title, a subtitle naming the model, accept and decline buttons
 * and an action text, bound to one DataModel; its implementation is StatusTextBindingImpl.
 */
public abstract class StatusTextBinding extends ViewDataBinding {
    public final D11TextView mTitle;
    public final D11TextView mSubtitle;
    public final D11TextView mAcceptButton;
    public final D11TextView mDeclineButton;
    public final D11TextView actionText;

    /**
     * getValues returns whatever the subclass's setValues last stored here, or null before any
     * call.
     */
    @Bindable
    protected DataModel values;

    protected StatusTextBinding(Object bindingComponent, View root, int localFieldCount, D11TextView title,
            D11TextView subtitle, D11TextView acceptButton, D11TextView declineButton, D11TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mAcceptButton = acceptButton;
        this.mDeclineButton = declineButton;
        this.actionText = actionText;
    }

    public DataModel getValues() {
        return values;
    }

    public abstract void setValues(DataModel values);
}

/*
 * Each piece of state is its own observable, created once with the model and handed out by a
 * getter. The binding, the subclass and the presenter therefore read and write the same instances.
 * The action handler and description are fixed at construction; everything else changes through
 * the observables.
 */
package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The state of the mobile-verify sheet that OtpVerificationBinding shows: the number typed (two-way
 * bound), the messages, the consent checkbox, which parts show, and the click handler.
 */
public class OtpViewModel extends BaseObservable {
    private final OtpActionHandler actionHandler;
    private final CharSequence description;
    /**
     * The ObservableBooleans start false. Loading, the code step, the log-out line, the content,
     * the number step and the timer are all off until someone sets them.
     */
    private final ObservableBoolean loading = new ObservableBoolean();
    private final ObservableField<String> message = new ObservableField<>();
    private final ObservableField<String> otp = new ObservableField<>();
    /**
     * Boxed and starting as null rather than false; a subclass that needs a definite state sets
     * it.
     */
    private final ObservableField<Boolean> checked = new ObservableField<>();
    private final ObservableBoolean otpVisible = new ObservableBoolean();
    private final ObservableBoolean logoutVisible = new ObservableBoolean();
    private final ObservableBoolean spinnerVisible = new ObservableBoolean();
    private final ObservableBoolean hintVisible = new ObservableBoolean();
    private final ObservableBoolean progressVisible = new ObservableBoolean();
    private final ObservableField<String> subtitle = new ObservableField<>();
    private final ObservableField<String> timeLeftText = new ObservableField<>();

    /** description: the text of the message under the input, as the sheet's owner words it. */
    public OtpViewModel(OtpActionHandler actionHandler, CharSequence description) {
        // Both are stored as given; the handler receives every click the sheet reports.
        this.actionHandler = actionHandler;
        this.description = description;
    }

    public OtpActionHandler getActionHandler() {
        return actionHandler;
    }

    /**
     * Returns the constructor's text unchanged; it is never rebuilt.
     */
    public CharSequence buildDescription() {
        return description;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    public ObservableField<String> getOtp() {
        return otp;
    }

    public ObservableField<Boolean> getChecked() {
        return checked;
    }

    public ObservableBoolean getOtpVisible() {
        return otpVisible;
    }

    public ObservableBoolean getLogoutVisible() {
        return logoutVisible;
    }

    public ObservableBoolean getSpinnerVisible() {
        return spinnerVisible;
    }

    public ObservableBoolean getHintVisible() {
        return hintVisible;
    }

    public ObservableBoolean getProgressVisible() {
        return progressVisible;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<String> getTimeLeftText() {
        return timeLeftText;
    }
}

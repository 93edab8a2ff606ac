/*
 * Holds the state a bound view shows for a social connection: a label, an observable connection
 * status and an observable enabled flag. It also keeps the listener passed in at construction.
 */
package o;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

public final class ConnectionViewModel {

    private final Listener handler;
    private String text;
    private ObservableField<SocialHelper.ConnectionStatus> status;
    private ObservableField<Boolean> enabled;

    public ConnectionViewModel(final Listener mHandler) {
        this.handler = mHandler;
        this.text = "";
        // Status starts with no value. Enabled starts true, so the control is usable until
        // something sets it otherwise.
        this.status = new ObservableField<>();
        this.enabled = new ObservableField<>(Boolean.TRUE);
    }

    public final Listener getHandler() {
        return handler;
    }

    public final String getText() {
        return text;
    }

    public final void setText(final String value) {
        text = value;
    }

    public final ObservableField<SocialHelper.ConnectionStatus> getStatus() {
        return status;
    }

    public final ObservableField<Boolean> getEnabled() {
        return enabled;
    }

    public interface Listener {
        /**
         * The listener receives the model itself, so it can read the current text, status and
         * flag.
         */
        void onStateChanged(ConnectionViewModel connectionViewModel);
    }
}

/*
 * A single shared holder for the current AuthModel; it stays null until setAuthModel runs, and a
 * later set replaces the earlier model.
 */
package o;

import com.alralin.commons.AuthModel;

/** Keeps the AuthModel of the card payment under way (set when a pay-and-save-card call starts). */
public final class PaymentAuthStore {
    public static final PaymentAuthStore shared = new PaymentAuthStore();

    /**
     * volatile makes a value set on one thread visible to reads on another.
     */
    private volatile AuthModel authModel;

    private PaymentAuthStore() {
    }

    public AuthModel getAuthModel() {
        return authModel;
    }

    public void setAuthModel(AuthModel authModel) {
        this.authModel = authModel;
    }
}

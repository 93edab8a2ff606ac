/*
 * Wraps only its root view: bind does no lookups, so it never throws for missing children, and
 * getRoot returns exactly the view given to bind.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the UPI collect form that fragment_upi_collect includes (id upi_collect_layout);
 * UpiCollectBinding only holds it.
 */
public final class UpiCollectLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private UpiCollectLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiCollectLayoutBinding bind(@NonNull View rootView) {
        // Any view is accepted; nothing checks that it came from the expected layout.
        return new UpiCollectLayoutBinding(rootView);
    }
}

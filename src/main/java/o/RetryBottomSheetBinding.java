/*
 * inflate creates the sheet's layout and attaches it when asked. It then looks up the retry and
 * cancel buttons in that order and wraps them with the root. A missing button ends in an exception
 * that names its id.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/** The view binding of the wallet onboarding's retry sheet (layout retry_bottom_sheet). */
public final class RetryBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final Button retryButton;
    public final Button cancelButton;

    private RetryBottomSheetBinding(View rootView, Button retryButton, Button cancelButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RetryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent set to false so the parent still supplies layout params;
        // attaching is done by hand below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.retry_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress, so the exception names the view that failed: if retry
        // is found and cancel is absent, the message reports cancel_button.
        int id = R.id.retry_button;
        Button retry = ViewBindings.findChildViewById(root, id);
        if (retry != null) {
            id = R.id.cancel_button;
            Button cancel = ViewBindings.findChildViewById(root, id);
            if (cancel != null) {
                return new RetryBottomSheetBinding(root, retry, cancel);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

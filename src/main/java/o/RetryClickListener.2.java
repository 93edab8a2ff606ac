/*
 * Routes any click to RetryBottomSheet.onRetryClicked for the sheet given at construction; the
 * clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryClickListener
implements View.OnClickListener {
    public final RetryBottomSheet sheet;

    public RetryClickListener(RetryBottomSheet retryBottomSheet) {
        this.sheet = retryBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RetryBottomSheet.onRetryClicked(this.sheet);
    }
}

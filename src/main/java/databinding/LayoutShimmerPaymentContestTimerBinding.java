/*
 * Construction is forwarded unchanged to RootOnlyBinding, so this binding holds the root and never
 * marks itself pending or rebinds.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_shimmer_payment_contest_timer: no code looks up a view or sets a variable on it.
 */
public class LayoutShimmerPaymentContestTimerBinding extends RootOnlyBinding {
    public LayoutShimmerPaymentContestTimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

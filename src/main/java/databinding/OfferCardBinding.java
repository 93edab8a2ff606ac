/*
 * Root-only binding: RootOnlyBinding keeps the root and clears its tag, and nothing here is ever
 * observed or rebound.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout offer_card: no code looks up a view or sets a variable on it.
 */
public class OfferCardBinding extends RootOnlyBinding {
    public OfferCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

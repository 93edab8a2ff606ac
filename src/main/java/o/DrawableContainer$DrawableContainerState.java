/*
 * List adapter that binds promotion banners from an OfferVm to inflated data-binding rows. Each
 * binding is created with the current OfferVm and its handler, and each row then gets its position
 * and banner. setOfferVm replaces the list and refreshes it, but bindings created before that call
 * keep null handler and OfferVm variables.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableContainer$DrawableContainerState extends BindingListAdapter<MyPromotionsQuery.PromotionFeedBanner> {
    private OfferVm offerVm;

    public DrawableContainer$DrawableContainerState() {
        // The adapter starts with no items until setOfferVm supplies them.
        super(Collections.emptyList());
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558917, viewGroup, false);
        OfferVm vm = this.offerVm;
        // Falls back to null when no OfferVm has been set yet.
        binding.setVariable(30, vm != null ? vm.getHandler() : null);
        binding.setVariable(54, this.offerVm);
        Intrinsics.checkNotNullExpressionValue(binding, "viewDataBinding");
        return binding;
    }

    @Override
    protected void bindItem(ViewDataBinding viewDataBinding, int i) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "convertViewBinding");
        // Each row gets its adapter position and the banner at that index.
        viewDataBinding.setVariable(64, Integer.valueOf(i));
        viewDataBinding.setVariable(55, getItems().get(i));
    }

    public final void setOfferVm(OfferVm vm) {
        this.offerVm = vm;
        // Passing null clears the stored OfferVm but leaves the current items unchanged.
        if (vm != null) {
            List<MyPromotionsQuery.PromotionFeedBanner> response = vm.response;
            Intrinsics.checkNotNullExpressionValue(response, "it.response");
            setItems(response);
            notifyDataSetChanged();
        }
    }
}

package o;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/**
 * The binding of a promotion banner row (the banner card and its image); its implementation is
 * PromotionBannerBindingImpl.
 */
public abstract class PromotionBannerBinding extends ViewDataBinding {
    public final CardView bannerCard;

    @Bindable
    protected OfferVm viewModel;
    @Bindable
    protected OfferVm.BannerClickListener listener;
    @Bindable
    protected Integer position;
    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner banner;

    protected PromotionBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView bannerCard) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCard = bannerCard;
    }

    public abstract void setViewModel(OfferVm viewModel);

    public abstract void setListener(OfferVm.BannerClickListener listener);

    public abstract void setPosition(Integer position);

    public abstract void setBanner(MyPromotionsQuery.PromotionFeedBanner banner);
}

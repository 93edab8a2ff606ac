package o;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;

import java.util.List;

/** What a promotion slider asks for: the banners' size and their types. */
public final class PromotionArguments {
    private final Size size;
    private final List<FeedBannerType> bannerType;

    private PromotionArguments(Size size, List<FeedBannerType> bannerType) {
        this.size = size;
        this.bannerType = bannerType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Size getSize() {
        return size;
    }

    public List<FeedBannerType> getBannerType() {
        return bannerType;
    }

    public static final class Builder {
        private Size size;
        private List<FeedBannerType> bannerType;

        public Builder setSize(Size size) {
            this.size = size;
            return this;
        }

        public Builder setBannerType(List<FeedBannerType> bannerType) {
            this.bannerType = bannerType;
            return this;
        }

        public PromotionArguments build() {
            return new PromotionArguments(size, bannerType);
        }
    }
}

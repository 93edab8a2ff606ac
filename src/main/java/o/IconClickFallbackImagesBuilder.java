/*
 * Builder for IconClickFallbackImages with one required list. The setter rejects null at once, and
 * build throws until the list has been set.
 */
package o;

import com.google.android.tv.ads.IconClickFallbackImages;
import com.google.android.tv.ads.zzf;

import java.util.List;

public final class IconClickFallbackImagesBuilder extends IconClickFallbackImages.Builder {
    private List iconClickFallbackImageList;

    @Override
    public final IconClickFallbackImages build() {
        if (this.iconClickFallbackImageList != null) {
            // Reaching this point means the setter succeeded, because it is the only place that
            // assigns the list.
            return new zzf(this.iconClickFallbackImageList);
        }
        throw new IllegalStateException("Missing required properties: iconClickFallbackImageList");
    }

    public final IconClickFallbackImages.Builder setIconClickFallbackImageList(List list) {
        if (list != null) {
            this.iconClickFallbackImageList = list;
            // Returns this builder so calls can be chained.
            return this;
        }
        throw new NullPointerException("Null iconClickFallbackImageList");
    }
}

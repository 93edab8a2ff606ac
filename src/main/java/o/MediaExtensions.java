/*
 * Extension helpers over a GIPHY Media object that each pick one rendition from a fixed preference
 * list: videoAspectRatio walks video sizes and then still images to find a width-to-height ratio,
 * and videoUrl returns the URL of the first video asset with a positive width. Both tolerate a
 * missing video or asset set by treating those entries as null and skipping them.
 */
package o;

import android.os.Parcelable;

import com.giphy.sdk.core.models.Asset;
import com.giphy.sdk.core.models.Assets;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.Video;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MediaExtensions {
    public static final float videoAspectRatio(Media media) {
        Intrinsics.checkNotNullParameter(media, "$this$videoAspectRatio");
        Parcelable[] candidates = new Parcelable[7];
        Video video = media.getVideo();
        Assets assets = video != null ? video.getAssets() : null;
        // A missing video or asset set leaves null slots, which fail both instanceof checks below
        // and are skipped.
        candidates[0] = (Parcelable) (assets != null ? assets.getSize360p() : null);
        candidates[1] = (Parcelable) (assets != null ? assets.getSize1080p() : null);
        candidates[2] = (Parcelable) (assets != null ? assets.getSize720p() : null);
        candidates[3] = (Parcelable) (assets != null ? assets.getSize480p() : null);
        // Still-image renditions follow the video sizes, so they are used only when no video asset
        // is present.
        candidates[4] = (Parcelable) media.getImages().getOriginal();
        candidates[5] = (Parcelable) media.getImages().getPreview();
        candidates[6] = (Parcelable) media.getImages().getFixedWidth();
        // The first available rendition decides the ratio; 16:9 otherwise
        for (int i = 0; i < candidates.length; ++i) {
            Parcelable candidate = candidates[i];
            if (candidate instanceof Asset) {
                return assetAspectRatio((Asset) candidate);
            }
            if (candidate instanceof Image) {
                return imageAspectRatio((Image) candidate);
            }
        }
        return 1.7777778f;
    }

    public static final String videoUrl(Media media) {
        Intrinsics.checkNotNullParameter(media, "$this$videoUrl");
        Video video = media.getVideo();
        Assets assets = video != null ? video.getAssets() : null;
        Asset[] candidates = new Asset[]{
                assets != null ? assets.getSize720p() : null,
                assets != null ? assets.getSize1080p() : null,
                assets != null ? assets.getSize480p() : null,
                assets != null ? assets.getSize360p() : null,
                assets != null ? assets.getSource() : null
        };
        // Pick the first asset that reports a positive width
        Asset match = null;
        Iterator iterator = ((Iterable) ArrayConversions.asList(candidates)).iterator();
        while (iterator.hasNext()) {
            Asset candidate = (Asset) iterator.next();
            // A null entry counts as width 0; for example, with a 720p width of 0 and a 1080p
            // width of 1920, the 1080p URL is returned.
            if ((candidate != null ? candidate.getWidth() : 0) > 0) {
                match = candidate;
                break;
            }
        }
        return match != null ? match.getUrl() : null;
    }

    private static final float assetAspectRatio(Asset asset) {
        // Width is cast to float before dividing, so 480 by 270 gives about 1.778 rather than the
        // integer 1.
        return (float) asset.getWidth() / asset.getHeight();
    }

    private static final float imageAspectRatio(Image image) {
        return (float) image.getWidth() / image.getHeight();
    }
}

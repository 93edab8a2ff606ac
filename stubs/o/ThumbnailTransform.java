// Stand-in for the Plotline SDK's story thumbnail transformation (no registry here serves it): Glide's
// circle crop, as the stories' thumbnails are round.
package o;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class ThumbnailTransform extends CircleCrop {
}

/*
 * Relays each crop-overlay change from the cropper's CropImageView callback to CropImageActivity's
 * static onCropOverlayChanged for the stored activity; the Rect it receives is not passed on.
 */
package o;

import android.graphics.Rect;

import com.app.dream11.crop.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImageLoader$CropOverlayListener implements CropImageView.valueOf {
    public final CropImageActivity activity;

    public ImageLoader$CropOverlayListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void values(Rect rect) {
        CropImageActivity.onCropOverlayChanged(this.activity);
    }
}

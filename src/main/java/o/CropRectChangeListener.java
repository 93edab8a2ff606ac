/*
 * Forwards the crop overlay's release callback to the activity's static onCropRectChanged handler,
 * passing the activity it was built with.
 */
package o;

import com.app.dream11.crop.NativeCropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropRectChangeListener implements CropImageView.OnSetCropOverlayReleasedListener {
    public final NativeCropImageActivity activity;

    public CropRectChangeListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override 
    public final void values(android.graphics.Rect rect) {
        NativeCropImageActivity.onCropRectChanged(this.activity);
    }
}

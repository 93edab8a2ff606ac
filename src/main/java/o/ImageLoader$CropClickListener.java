/*
 * Forwards every click on the attached view to the crop activity's cropImage call, using the
 * activity passed in at construction.
 */
package o;

import android.view.View;

import com.app.dream11.crop.CropImageActivity;

public final class ImageLoader$CropClickListener implements View.OnClickListener {
    public final CropImageActivity activity;

    public ImageLoader$CropClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.cropImage();
    }
}

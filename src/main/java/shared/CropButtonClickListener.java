/*
 * Click listener that passes each click to NativeCropImageActivity.cropImage for the activity
 * captured at construction, so the view's click starts cropping.
 */
package shared;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropButtonClickListener implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public CropButtonClickListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        NativeCropImageActivity.cropImage(this.activity);
    }
}

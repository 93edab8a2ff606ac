/*
 * Click listener that forwards any click to NativeCropImageActivity.cropImage with the activity
 * captured at construction; the clicked View is ignored.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropClickListener implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public CropClickListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        NativeCropImageActivity.cropImage(this.activity);
    }
}

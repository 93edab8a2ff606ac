/*
 * Click listener that passes every click to the static CropImageActivity.onViewClicked, giving it
 * the activity captured at construction.
 */
package core;

import android.view.View;

import com.app.dream11.crop.CropImageActivity;

public final class CropClickListener implements View.OnClickListener {
    public final CropImageActivity activity;

    public CropClickListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        CropImageActivity.onViewClicked(this.activity);
    }
}

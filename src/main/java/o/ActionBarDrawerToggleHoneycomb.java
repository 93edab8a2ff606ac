/*
 * Click listener that holds one CropImageActivity and, on every click of whatever view it is set
 * on, passes that activity to the static CropImageActivity.valueOf.
 */
package o;

import android.view.View;

import com.app.dream11.crop.CropImageActivity;

public final class ActionBarDrawerToggleHoneycomb implements View.OnClickListener {
    public final CropImageActivity activity;

    public ActionBarDrawerToggleHoneycomb(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropImageActivity.valueOf(this.activity);
    }
}

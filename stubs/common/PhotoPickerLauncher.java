package common;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the photo-picker library that the app starts below Android 11 (not served by any
 * registry here). It opens the system's image picker for the given number of photos; the library's
 * own grid screen, which answers with a SELECTED_PHOTOS path list, is not here.
 */
public final class PhotoPickerLauncher {
    private int photoCount = 1;
    private boolean showCamera = true;

    private PhotoPickerLauncher() {
    }

    public static PhotoPickerLauncher builder() {
        return new PhotoPickerLauncher();
    }

    public PhotoPickerLauncher setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public PhotoPickerLauncher setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * start never reads showCamera, and photoCount only turns on multiple picks with no limit,
     * unlike the library's own grid screen.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

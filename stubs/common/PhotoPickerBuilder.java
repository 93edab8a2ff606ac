// Stand-in for the FilePicker library's builder (droidninja.filepicker's FilePickerBuilder, published on
// JitPack only; the chat window names it common.PhotoPickerBuilder): it opens the system's image picker
// for the photos asked for. The library's own grid screen, which answers with a SELECTED_PHOTOS path
// list, is not here; theme, orientation and camera settings are kept but the system picker has none.
package common;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import droidninja.filepicker.utils.Orientation;

public final class PhotoPickerBuilder {
    private int maxCount = 1;
    private int theme;
    private Orientation orientation = Orientation.UNSPECIFIED;
    private boolean cameraSupport = true;

    private PhotoPickerBuilder() {
    }

    public static PhotoPickerBuilder getInstance() {
        return new PhotoPickerBuilder();
    }

    public PhotoPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoPickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public PhotoPickerBuilder setActivityOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public PhotoPickerBuilder enableCameraSupport(boolean cameraSupport) {
        this.cameraSupport = cameraSupport;
        return this;
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The library stops the selection at maxCount; the system picker only learns whether more
        // than one may be chosen, so its answer can hold more than maxCount.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}

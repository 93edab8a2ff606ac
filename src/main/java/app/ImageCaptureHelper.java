/*
 * Builds a camera-capture intent that writes into a new file in the public Pictures directory and
 * remembers that file's path. scanFile later broadcasts a media scan for the path and returns it.
 * createImageCaptureIntent must therefore run before scanFile.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ImageCaptureHelper {

    private Context context;
    private String currentPhotoPath;

    public ImageCaptureHelper(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level. A failure throws an IOException with no
            // message.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        File image = new File(storageDir, timeStamp);

        // Remember the path for the later media scan
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent createImageCaptureIntent(Context context) throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's an activity to handle the intent
        if (takePictureIntent.resolveActivity(this.context.getPackageManager()) != null) {
            // Create the File where the photo should go
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later the file is shared as a content URI from FileProvider, using
                // the authority from PickerSettings. The grant flags let the camera app read and
                // write that URI.
                File photoFile = createImageFile();
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(context, PickerSettings.getInstance().getProviderAuthority(), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                // Older versions pass a plain file URI instead.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
            }
            return takePictureIntent;
        }
        // No file is created when no activity can handle the capture intent.
        return null;
    }

    public String scanFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Returns null when no capture file has been created yet, for example before any intent
        // was built.
        if (TextUtils.isEmpty(currentPhotoPath)) {
            return null;
        } else {
            File f = new File(currentPhotoPath);
            Uri contentUri = Uri.fromFile(f);

            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            return currentPhotoPath;
        }
    }
}

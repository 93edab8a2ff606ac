/*
 * Answers permission checks and image work through RxJava observables built on the application
 * context. The camera and the media service's write check both go through permission, which checks
 * again on each subscription. compressImage runs compress only when subscribed, on the
 * subscriber's thread, and sends the output file or the failure to that subscriber.
 */
package shared;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import com.app.dream11.core.service.PermissionEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Observable;

/**
 * The platform service on this device: a permission answers SUCCESS when the app holds it, and
 * gives no answer otherwise (PermissionEnum names no other outcome); images are compressed into
 * the cache directory.
 */
public final class DevicePlatformService implements PlatformService {
    /** The partner app's package; no file gives it, so it is a chosen value. */
    static final String ALNEREN_PACKAGE = "com.example.partner";

    private final Context context;

    public DevicePlatformService(Context context) {
        // Keeping the application context stops the service from holding on to an activity, and it
        // is why openAlneren must add FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
    }

    private Observable<PermissionEnum> permission(String name) {
        // defer repeats the check on each subscription, so a grant made after the observable was
        // built is seen; a denied permission completes with no item.
        return Observable.defer(() -> ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
                ? Observable.just(PermissionEnum.SUCCESS) : Observable.<PermissionEnum>empty());
    }

    @Override
    public Camera getCamera() {
        return () -> permission(Manifest.permission.CAMERA);
    }

    @Override
    public void openAlneren() {
        // Null when the package is not installed or has no launcher activity, and then the call
        // does nothing.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(ALNEREN_PACKAGE);
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public MediaService getMediaService() {
        return new MediaService() {
            @Override
            public Observable<PermissionEnum> requestStorageWritePermission() {
                return permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public Observable<File> compressImage(File image, int reqWidth, int reqHeight, int quality) {
                return Observable.fromCallable(() -> compress(image, reqWidth, reqHeight, quality));
            }
        };
    }

    private File compress(File image, int reqWidth, int reqHeight, int quality) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves both sides at least the
        // requested size. For example, 4000x3000 asked for 1000x750 goes 1, 2, 4 and stops because
        // 4000/8 is below 1000, so it decodes at 1000x750.
        while (bounds.outWidth / (options.inSampleSize * 2) >= reqWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        // Null when the file cannot be decoded; the exception then reaches the subscriber's
        // onError.
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + image);
        }
        // the cache file's name and the JPEG format are chosen here; no file shows them
        File out = new File(context.getCacheDir(), "compressed_" + image.getName());
        // Sources with the same file name map to the same cache file, so a later compression
        // overwrites an earlier one. The stream is closed even if compress throws.
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out;
    }
}

/*
 * Decodes an image from a Uri on a background thread, downsampled toward a target size taken from
 * the display, then rotated, and hands the result to a CropImageView if the view still exists. The
 * constructor captures the context and computes the target size. doInBackground runs
 * BitmapHelper.decodeSample and then BitmapHelper.rotate. onPostExecute either delivers the Result
 * or recycles its bitmap. Failures are caught and returned as an error Result instead of being
 * thrown.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.Result> {
    private final Context context;
    /**
     * The task holds the view only weakly, so it does not keep the view alive. If the view has
     * been collected by the time the result arrives, the result goes undelivered.
     */
    private final WeakReference<CropImageView> cropImageViewRef;
    private final int height;
    private final Uri uri;
    private final int width;

    public static final class Result {
        public final Bitmap bitmap;
        public final Exception error;
        public final int rotation;
        public final int sampleSize;
        public final Uri uri;

        Result(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.error = null;
        }

        /**
         * An error Result has a null bitmap and zero sampleSize and rotation, so readers must
         * check error first.
         */
        Result(Uri uri, Exception exception) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = exception;
        }
    }

    public BitmapLoadTask(CropImageView cropImageView, Uri uri) {
        this.uri = uri;
        this.cropImageViewRef = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();
        DisplayMetrics displayMetrics = cropImageView.getResources().getDisplayMetrics();
        // Screens denser than 1.0 shrink the target by 1/density. For example, density 2.0 with
        // widthPixels 1080 gives width 540. Density 1.0 or below keeps the raw pixel size.
        double scale = displayMetrics.density > 1.0f ? 1.0f / displayMetrics.density : 1.0d;
        this.width = (int) (((double) displayMetrics.widthPixels) * scale);
        this.height = (int) (((double) displayMetrics.heightPixels) * scale);
    }

    public Uri getUri() {
        return this.uri;
    }

    @Override
    protected Result doInBackground(Void... params) {
        try {
            // Cancellation is checked before and after the decode. A cancelled task returns null,
            // which onPostExecute ignores.
            if (!isCancelled()) {
                BitmapHelper.Sample decodeSample = BitmapHelper.decodeSample(this.context, this.uri, this.width, this.height);
                if (!isCancelled()) {
                    BitmapHelper.Rotated rotate = BitmapHelper.rotate(decodeSample.bitmap, this.context, this.uri);
                    return new Result(this.uri, rotate.bitmap, decodeSample.sampleSize, rotate.orientation);
                }
            }
            return null;
        } catch (Exception e) {
            // Any exception from decoding or rotating becomes an error Result carrying the same
            // uri.
            return new Result(this.uri, e);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        CropImageView cropImageView;
        boolean delivered = false;
        if (result != null) {
            // The result is delivered only when the task is not cancelled and the view is still
            // reachable.
            if (!isCancelled() && (cropImageView = this.cropImageViewRef.get()) != null) {
                delivered = true;
                cropImageView.InstrumentAction(result);
            }
            // nobody took the bitmap, so free it here
            if (!delivered && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }
}

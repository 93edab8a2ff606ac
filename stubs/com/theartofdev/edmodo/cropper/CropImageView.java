/*
 * Stand-in for CropImageView of the android-image-cropper library (com.theartofdev.edmodo.cropper),
 * which no registry serves. It shows an image, lets a drag select the crop rectangle, turns the
 * image by multiples of 90 degrees and saves the cropped bitmap as JPEG. It holds only the members
 * that the app calls, its callbacks under the method names that the app's listeners implement.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /** Told when an image set with setImageUriAsync has loaded; error is null on success. */
    public interface OnSetImageUriCompleteListener {
        /**
         * The library's callback also receives the view and the URI; this stub passes only the
         * error.
         */
        void values(Exception error);
    }

    /** Told when saveCroppedImageAsync has written the cropped image, or failed to. */
    public interface OnCropImageCompleteListener {
        /**
         * The library's callback also receives the view; this stub passes only the result.
         */
        void valueOf(CropResult result);
    }

    /** Told with the crop rectangle, in image pixels, when a drag of it ends. */
    public interface OnSetCropOverlayReleasedListener {
        void values(Rect rect);
    }

    /** The outcome of a crop: where it was written, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Paint framePaint = new Paint();
    private final Rect cropRect = new Rect();
    private Bitmap bitmap;
    private float dragStartX;
    private float dragStartY;
    private OnSetImageUriCompleteListener imageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;
    private OnSetCropOverlayReleasedListener cropOverlayReleasedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(0xFFFFFFFF);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        cropOverlayReleasedListener = listener;
    }

    /**
     * Loads the image at uri (a file or content URI) after the current message, then tells the
     * listener set by then. The crop rectangle starts as the whole image.
     */
    public void setImageUriAsync(final Uri uri) {
        // The library decodes on a background task and samples a large image down; this stub
        // decodes the full image on the UI thread.
        post(() -> {
            Exception error = null;
            try {
                Bitmap loaded;
                try (InputStream in = open(uri)) {
                    loaded = BitmapFactory.decodeStream(in);
                }
                if (loaded == null) {
                    throw new IOException("Not an image: " + uri);
                }
                showBitmap(loaded);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            if (imageUriCompleteListener != null) {
                imageUriCompleteListener.values(error);
            }
        });
    }

    /**
     * Turns the image by degrees (a multiple of 90) clockwise; the crop rectangle becomes the
     * whole turned image.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        showBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * Cuts the crop rectangle out of the image and writes it to uri as JPEG after the current
     * message, then tells the crop listener.
     */
    public void saveCroppedImageAsync(final Uri uri) {
        // The library crops and writes on a background task; this stub does both on the UI thread.
        post(() -> {
            CropResult result;
            try {
                if (bitmap == null) {
                    throw new IllegalStateException("No image to crop");
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top,
                        cropRect.width(), cropRect.height());
                try (OutputStream out = openOutput(uri)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result = new CropResult(uri, null);
            } catch (IOException | RuntimeException e) {
                result = new CropResult(null, e);
            }
            if (cropImageCompleteListener != null) {
                cropImageCompleteListener.valueOf(result);
            }
        });
    }

    private void showBitmap(Bitmap shown) {
        bitmap = shown;
        cropRect.set(0, 0, shown.getWidth(), shown.getHeight());
        setImageBitmap(shown);
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }

    /**
     * A drag selects the crop rectangle between where it began and where it is; the rectangle is
     * kept inside the image and at least one pixel each way.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float[] point = toImagePoint(event.getX(), event.getY());
        // In the library a drag moves or resizes the crop window by its edges, corners or centre;
        // in this stub each drag draws a new rectangle from where it began.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartX = point[0];
                dragStartY = point[1];
                return true;
            case MotionEvent.ACTION_MOVE:
                selectTo(point[0], point[1]);
                return true;
            case MotionEvent.ACTION_UP:
                selectTo(point[0], point[1]);
                if (cropOverlayReleasedListener != null) {
                    cropOverlayReleasedListener.values(new Rect(cropRect));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectTo(float x, float y) {
        int left = clamp(Math.min(dragStartX, x), bitmap.getWidth() - 1);
        int top = clamp(Math.min(dragStartY, y), bitmap.getHeight() - 1);
        int right = Math.max(left + 1, clamp(Math.max(dragStartX, x), bitmap.getWidth()));
        int bottom = Math.max(top + 1, clamp(Math.max(dragStartY, y), bitmap.getHeight()));
        cropRect.set(left, top, right, bottom);
        invalidate();
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(max, Math.round(value)));
    }

    private float[] toImagePoint(float x, float y) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF frame = new RectF(cropRect);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}

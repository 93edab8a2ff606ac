/*
 * Scales down images from files, paths or content URIs and writes them as JPEG into an images
 * folder under the app cache directory. compressFile and compressPath build a destination path
 * from the current time in milliseconds, then hand off to the matching compressToFile overload,
 * which decodes a downsampled Bitmap and compresses it into that file. Decoding first reads only
 * the bounds, then picks a power-of-two sample size, then decodes the pixels; file input is also
 * rotated by its EXIF orientation, while URI input is not. Checked IOExceptions from the two
 * public helpers escape unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {

    private final Context context;
    private final String cacheDir;
    private final Bitmap.CompressFormat format;

    public ImageCompressor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        cacheDir = context.getCacheDir().getPath() + File.separator + "images";
        this.format = Bitmap.CompressFormat.JPEG;
    }

    public final File compressFile(File imageFile, int width, int height, int quality) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        try {
            // The file name is the current time in milliseconds plus .jpg, so two calls in the
            // same millisecond target the same path.
            return compressToFile(imageFile, format, quality, cacheDir + File.separator + new Date().getTime() + ".jpg", width, height);
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // branch ends.
            throw sneakyThrow(e);
        }
    }

    public final File compressPath(String imageFile, int width, int height, int quality) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        try {
            // Strings that PathUtils treats as a URI are read through the content resolver;
            // anything else is opened as a plain file path.
            if (PathUtils.isUri(imageFile)) {
                Uri uri = Uri.parse(imageFile);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(imageFile)");
                return compressToFile(uri, format, quality, cacheDir + File.separator + new Date().getTime() + ".jpg", width, height);
            }
            return compressToFile(new File(imageFile), format, quality, cacheDir + File.separator + new Date().getTime() + ".jpg", width, height);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean deleteFromCache(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Only the name of the given file is used, so a file from any folder matches the cache
        // entry with the same name; returns false when no such entry exists.
        File cacheFile = new File(cacheDir + File.separator + file.getName());
        if (cacheFile.exists()) {
            return cacheFile.delete();
        }
        return false;
    }

    public final File compressToFile(File imageFile, Bitmap.CompressFormat compressFormat, int quality, String destinationPath, int width, int height) throws IOException {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");

        ErrorReporter reporter = new ErrorReporter("AcmeCompressor#compressImage");
        File small = new File(destinationPath);
        File parentFile = small.getParentFile();

        // Creates missing parent folders, so the first compression also sets up the cache folder.
        if (!parentFile.exists()) parentFile.mkdirs();

        OutputStream out = null;
        try {
            out = new FileOutputStream(destinationPath);
            // The output file is opened before decoding, so a decode failure can still leave an
            // empty file at the destination path.
            decodeSampledBitmap(imageFile, width, height).compress(compressFormat, quality, out);

        } catch (Exception e) {
            reporter.report(e);
            // Catching Exception and rethrowing it keeps the throws clause at IOException, because
            // the compiler tracks that only IOException or unchecked exceptions can reach here.
            throw e;
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }

        ErrorReporter.log("File Created");
        return small;
    }

    public final File compressToFile(Uri imageFile, Bitmap.CompressFormat compressFormat, int quality, String destinationPath, int width, int height) throws IOException {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");

        ErrorReporter reporter = new ErrorReporter("AcmeCompressor#compressImage");
        File small = new File(destinationPath);
        File parentFile = small.getParentFile();

        if (!parentFile.exists()) parentFile.mkdirs();

        OutputStream out = null;
        try {
            out = new FileOutputStream(destinationPath);
            Bitmap scaledBitmap = decodeUri(imageFile, width, height);
            // A null decode fails the call rather than returning the empty output file.
            if (scaledBitmap != null) {
                scaledBitmap.compress(compressFormat, quality, out);
            } else {
                throw new IOException("Cannot decode image " + imageFile);
            }
        } catch (Exception e) {
            reporter.report(e);
            throw e;
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        ErrorReporter.log("File Created");
        return small;
    }

    public final Bitmap decodeUri(Uri imageUri, int width, int height) throws IOException {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds pass: with inJustDecodeBounds set, only outWidth and outHeight are filled and no
        // pixel memory is allocated.
        InputStream boundsIn = context.getContentResolver().openInputStream(imageUri);
        try {
            BitmapFactory.decodeStream(boundsIn, null, options);
        } finally {
            if (boundsIn != null) boundsIn.close();
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        Bitmap scaledBitmap;
        // A second stream is needed because the bounds pass consumed the first one.
        InputStream pixelsIn = context.getContentResolver().openInputStream(imageUri);
        try {
            scaledBitmap = BitmapFactory.decodeStream(pixelsIn, null, options);
        } finally {
            if (pixelsIn != null) pixelsIn.close();
        }

        if (scaledBitmap != null) {
            // No matrix is passed, so unlike the file overload no EXIF rotation is applied here.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), null, true);
        }

        return scaledBitmap;
    }

    public static Bitmap decodeSampledBitmap(File imageFile, int reqWidth, int reqHeight) throws IOException {

        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);


        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Rotate the bitmap according to the EXIF orientation of the file
        final android.media.ExifInterface ei = new android.media.ExifInterface(imageFile.getAbsolutePath());
        final int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_UNDEFINED);
        Matrix matrix = new Matrix();
        // EXIF orientations 6, 3 and 8 mean the image must be turned 90, 180 and 270 degrees
        // clockwise; every other value, including undefined and the mirrored ones, leaves the
        // identity matrix.
        switch (orientation) {
            case 6:
                matrix.postRotate(90);
                break;
            case 3:
                matrix.postRotate(180);
                break;
            case 8:
                matrix.postRotate(270);
                break;
            default:
                break;
        }

        // Applies the rotation with filtering; for 90 and 270 degrees the width and height of the
        // result are swapped.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        Intrinsics.checkNotNullExpressionValue(bmp, "scaledBitmap");
        return bmp;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within the requested size on both axes keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved sides still reach the request, so the result is the
            // largest power of two that keeps both decoded sides at or above it. For 4000 by 3000
            // with a 1000 by 750 request, 1 and 2 pass and 4 fails, giving 4 and a 1000 by 750
            // decode.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown unchanged; at
        // the call sites T is inferred as RuntimeException.
        throw (T) thrown;
    }
}

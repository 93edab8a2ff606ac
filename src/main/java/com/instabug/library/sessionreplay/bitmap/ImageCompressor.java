/*
 * Writes a bitmap as compressed image bytes to a given stream. The format is JPEG unless another
 * one is passed, and the quality comes from the screenshot configurations. compress works out a
 * 0–100 quality and hands off to compressBitmap, which reports every failure as a
 * BitmapCompressionException.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations;
import com.instabug.library.sessionreplay.monitoring.BitmapCompressionException;

public final class ImageCompressor implements BitmapCompressor {
    private final ScreenshotConfigurations configurations;
    private final Bitmap.CompressFormat format;

    public ImageCompressor(ScreenshotConfigurations configurations, Bitmap.CompressFormat format) {
        this.configurations = configurations;
        this.format = format;
    }

    public ImageCompressor(ScreenshotConfigurations configurations) {
        this(configurations, Bitmap.CompressFormat.JPEG);
    }

    @Override
    public void compress(Bitmap bitmap, OutputStream outStream) throws BitmapCompressionException {
        // The configured fraction is scaled to a percentage and truncated, so 0.5 gives 50. It is
        // read on every call, so a changed configuration applies to the next compress.
        int qualityInt = (int) (configurations.getCompressionQuality() * 100);
        compressBitmap(bitmap, format, qualityInt, outStream);
    }

    private void compressBitmap(
            Bitmap bitmap,
            Bitmap.CompressFormat format,
            int quality,
            OutputStream stream
    ) throws BitmapCompressionException {
        boolean compressed;
        try {
            // A recycled bitmap skips compress and leaves compressed false. Any Throwable from
            // compress, unchecked ones included, is wrapped.
            compressed = !bitmap.isRecycled() && bitmap.compress(format, quality, stream);
        } catch (Throwable throwable) {
            throw new BitmapCompressionException(throwable);
        }
        // A false result, from a recycled bitmap or from compress itself, raises the exception
        // with a null cause.
        if (!compressed) {
            throw new BitmapCompressionException(null);
        }
    }
}

package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.monitoring.BitmapCompressionException;

import java.io.OutputStream;

/** Writes a screenshot bitmap to a stream in a compressed form. */
public interface BitmapCompressor {
    void compress(Bitmap bitmap, OutputStream outStream) throws BitmapCompressionException;
}

package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

/** Scales a session replay screenshot before it is stored. */
public interface BitmapScaler {
    Bitmap scale(Bitmap bitmap);
}

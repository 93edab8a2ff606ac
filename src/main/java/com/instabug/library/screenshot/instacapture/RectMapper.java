package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

/** Maps a view to a rect (for masking, its rect on screen). */
public interface RectMapper {
  Rect map(View view);
}

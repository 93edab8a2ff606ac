/*
 * Callback that receives each screenshot log as an event.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.ScreenshotLog;

public interface SessionEventListener {
    void notifyEvent(ScreenshotLog screenshotLog);
}

/*
 * Passed by VideoSessionManager.replaceActiveSession to a controller's stop call. When stopping
 * completes, it clears the stopped source's session through the manager singleton, and only after
 * that runs the deferred task.
 */
package app;

import com.alneren.video.base.VideoSource;

import core.SessionCallback;

// Clears the finished session, then runs the pending task.
public final class VideoSessionManager$ClearSessionCallback implements SessionCallback {
    VideoSessionManager$ClearSessionCallback(VideoSource videoSource, Runnable runnable) {
        this.source = videoSource;
        this.runnable = runnable;
    }

    final VideoSource source;
    final Runnable runnable;

    @Override
    public void onComplete() {
        VideoSessionManager.clearSessionFor(VideoSessionManager.INSTANCE, source);
        runnable.run();
    }
    }

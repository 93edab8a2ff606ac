package app;

import com.alneren.video.base.VideoSource;

// Clears the finished session, then runs the pending task.
public final class VideoSessionManager$ClearSessionCallback implements SessionFinishCallback {
    VideoSessionManager$ClearSessionCallback(VideoSource videoSource, Runnable runnable) {
        this.source = videoSource;
        this.runnable = runnable;
    }

    final VideoSource source;
    final Runnable runnable;

    @Override
    public void onFinished() {
        VideoSessionManager.clearSessionFor(VideoSessionManager.INSTANCE, source);
        runnable.run();
    }
    }

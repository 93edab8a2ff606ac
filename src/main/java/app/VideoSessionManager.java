/*
 * Holds process-wide static state for video playback: one current session entry, one
 * CSLSessionHandler and one active controller. Lookups go through findSession, which matches only
 * the single current entry by source equality, so any other source yields null and the operation
 * is skipped. createSession releases the previous entry before creating and attaching a new one.
 * replaceActiveSession stops a different active controller asynchronously and defers the caller's
 * task until that stop completes.
 */
package app;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.session.VideoSessionState;

import core.VideoSessionEntry;
import internal.VideoPlayerSdk;
import kotlin.jvm.internal.Intrinsics;
import o.VideoSessionController;

public final class VideoSessionManager {
    public static final VideoSessionManager INSTANCE = new VideoSessionManager();

    /**
     * Only one entry is held at a time; once it is replaced, earlier entries can no longer be
     * found.
     */
    private static VideoSessionEntry currentSession;

    /**
     * Set by createSessionHandler and cleared only when releaseSessionHandler finds matching
     * session ids.
     */
    private static CSLSessionHandler sessionHandler;
    /**
     * Tracked separately from currentSession; removeSession and replaceActiveSession may clear it.
     */
    private static VideoSessionController activeSession;

    private VideoSessionManager() {
    }


    public static void setActiveSession(VideoSessionController session) {
        activeSession = session;
    }

    public static VideoSessionController getActiveSession() {
        return activeSession;
    }

    public static void createSessionHandler(String userId, VideoSource videoSource, PlayerView playerView) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        sessionHandler = new CSLSessionHandler(userId, videoSource, playerView);
    }

    public static VideoSessionEntry createSession(VideoSource videoSrc, FCVideoPlayer parent) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        Intrinsics.checkNotNullParameter(parent, "parent");
        logSessionEvent(4, "getVideoSession", videoSrc.getVideoId());
        // The old entry is released even when it belongs to the same source, so a repeat call
        // rebuilds that source's session.
        releaseSession(currentSession);

        currentSession = new VideoSessionEntry(parent, videoSrc);
        PlayerSessions.Attacher attacher = VideoPlayerSdk.getInstance().getSessionAttacher();
        Intrinsics.checkNotNull(currentSession);
        attacher.attach(currentSession);
        Intrinsics.checkNotNull(currentSession);
        return currentSession;
    }

    public static VideoSessionEntry getSession(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        return findSession(videoSrc);
    }

    public static void clearSessionFor(VideoSessionManager session, VideoSource videoSrc) {
        session.clearSession(videoSrc);
    }

    public static void removeSession(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        VideoSessionEntry session = findSession(videoSrc);
        // Cleared only when it is the same controller as the found entry's. If no entry matches,
        // the comparison is with null, so a non-null active controller is kept.
        if (Intrinsics.areEqual(activeSession, session != null ? session.getVideoSession() : null)) {
            activeSession = null;
        }

        if (Intrinsics.areEqual(currentSession != null ? currentSession.getVideoSource() : null, videoSrc)) {
            currentSession = null;
        }
        // Released after both fields are updated, so no static field still points at a released
        // current entry.
        if (session != null) {
            session.release();
        }
    }

    // Releases the session handler only when it belongs to the same session as the given source.
    public static void releaseSessionHandler(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        CSLSessionHandler handler = VideoSessionManager.sessionHandler;
        VideoSource handlerSource;
        SessionDetails handlerDetails;
        String handlerSessionId;
        // handlerSessionId stays null when there is no handler, source or details. Two nulls
        // compare equal, so a source without details ends a handler whose source also lacks them.
        if (handler != null && (handlerSource = handler.getVideoSource()) != null
                && (handlerDetails = handlerSource.getSessionDetails()) != null) {
            handlerSessionId = handlerDetails.getSessionId();
        } else {
            handlerSessionId = null;
        }
        SessionDetails details = videoSrc.getSessionDetails();
        String sessionId = details == null ? null : details.getSessionId();
        if (Intrinsics.areEqual((Object) handlerSessionId, (Object) sessionId)) {
            CSLSessionHandler currentHandler = VideoSessionManager.sessionHandler;
            if (currentHandler != null)
                currentHandler.endSession();
            VideoSessionManager.sessionHandler = null;
        }
    }

    public static void releaseAds(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        logSessionEvent(4, "releaseAdManager", videoSrc.getVideoId());
        VideoSessionEntry session = findSession(videoSrc);
        // Only the current entry's player is affected; a source that does not match leaves ads
        // untouched.
        if (session != null) {
            PlayerView player = session.getPlayerView();
            if (player != null)
                player.disableAds();
        }
    }

    public static VideoSessionController getPlaybackSession(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        VideoSessionEntry session = findSession(videoSrc);
        return (session == null ? null : session.getVideoSession());
    }

    public static void attachSession(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        // The lookup runs again for the attach; nothing in between changes currentSession, so both
        // calls return the same entry.
        if (findSession(videoSrc) != null) {
            PlayerSessions.Attacher attacher = VideoPlayerSdk.getInstance().getSessionAttacher();
            VideoSessionEntry session = findSession(videoSrc);
            Intrinsics.checkNotNull(session);
            attacher.attach(session);
        }
    }
    public static void updateSession(VideoSource videoSrc) {
        Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
        VideoSessionEntry session = findSession(videoSrc);
        if (session != null)
            session.updateEngine();
    }

    /**
     * Compares sources with equals, not identity, and returns null when there is no entry or the
     * sources differ.
     */
    private static VideoSessionEntry findSession(VideoSource source) {
        if (currentSession != null) {
            VideoSessionEntry session = currentSession;
            Intrinsics.checkNotNull(session);
            if (Intrinsics.areEqual(session.getVideoSource(), source))
                return currentSession;
        }
        return null;
    }

    private static void releaseSession(VideoSessionEntry sf) {
        if (sf != null) {
            sf.release();
        }
    }

    private static boolean hasActiveSession() {
        return activeSession != null;
    }

    // Finishes a different active session first; the task runs once that session is cleared.
    public final void replaceActiveSession(VideoSessionController other, Runnable execute) {
        Intrinsics.checkNotNullParameter(execute, "execute");
        // With no active controller, or when the caller passes the current one, nothing is
        // stopped. The else branch sets the field to null even if it equalled other, then runs the
        // task at once.
        if (hasActiveSession() && !Intrinsics.areEqual(activeSession, other)) {
            Intrinsics.checkNotNull(activeSession);
            // Detached first, so state changes during the stop are not reported to the listener.
            activeSession.setStateListener(null);
            Intrinsics.checkNotNull(activeSession);
            // A controller that is neither SUSPENDED nor FINISHED is stopped asynchronously, and
            // its callback clears the session before running execute. On this path activeSession
            // is left unchanged.
            if (activeSession.getState() != VideoSessionState.SUSPENDED) {
                Intrinsics.checkNotNull(activeSession);
                if (activeSession.getState() != VideoSessionState.FINISHED) {
                    VideoSessionController session = activeSession;
                    Intrinsics.checkNotNull(session);
                    VideoSource source = session.getVideoSource();
                    VideoSessionController current = activeSession;
                    Intrinsics.checkNotNull(current);
                    current.stop(new VideoSessionManager$ClearSessionCallback(source, execute));
                    return;
                }
            }

            // A suspended or finished controller needs no stop, so its session is cleared and the
            // task runs synchronously, without resetting activeSession.
            if (hasActiveSession()) {
                VideoSessionController session = activeSession;
                Intrinsics.checkNotNull(session);
                clearSession(session.getVideoSource());
                execute.run();
            }
        } else {
            activeSession = null;
            execute.run();
        }

    }

    /**
     * Ads are disabled before the entry is released. Both steps act only on the current entry's
     * source, and a null source is just logged.
     */
    private void clearSession(VideoSource videoSrc) {
        logSessionEvent(4, "clearAnalyticsVideoSession", videoSrc != null ? videoSrc.getVideoId() : null);
        if (videoSrc != null) {
            releaseAds(videoSrc);
            VideoSessionEntry session = findSession(videoSrc);
            if (session != null) {
                session.release();
            }
        }
    }

    /**
     * Logs through the SDK logger under a fixed tag. Callers pass level 4 and an action name
     * followed by the video id.
     */
    private static void logSessionEvent(int level, String action, String src) {
        VideoPlayerSdk.getInstance().getLogger().log(level, "VideoSessionManager", action + " " + src);
    }
}

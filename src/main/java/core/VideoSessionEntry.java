/*
 * Ties one video source to a player. The constructor creates a player view and a session
 * controller over the source, view, remote media config and player. It prepares the player, mounts
 * the view inside it and registers a session handler when the source has session details. The
 * player is held only weakly. Teardown goes through release, which clears analytics, then runs
 * reset, then releases the view, leaving the view and session null.
 */
package core;

import android.util.Log;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.session.VideoSessionState;

import java.lang.ref.WeakReference;

import analytics.VideoAnalyticsManager;
import app.VideoSessionManager;
import common.Logger;
import internal.VideoPlayerSdk;
import o.RemoteMediaManager;
import o.VideoSessionController;

public class VideoSessionEntry {

    private Logger logger = VideoPlayerSdk.getInstance().getLogger();

    public VideoAnalyticsManager analyticsSession;
    private VideoSessionController session;

    private WeakReference<FCVideoPlayer> playerRef;
    private VideoSource videoSource;
    private PlayerView playerView;

    public VideoSessionEntry(FCVideoPlayer player, VideoSource videoSource) {
        playerView = PlayerViewFactory.createPlayerView(player.getContext());
        RemoteMediaManager config = VideoPlayerSdk.getInstance().getRemoteMediaManager();

        session = new VideoSessionController(videoSource, playerView, config, player, VideoPlayerSdk.getInstance().getLogger());

        playerRef = new WeakReference<>(player);
        this.videoSource = videoSource;

        player.prepare();
        attachToPlayer(player);
        if(videoSource.getSessionDetails() != null){
            // Defaults to "0" when the key is missing or its value is empty. The value is
            // concatenated with "", so 42 becomes "42" and a null value becomes "null".
            String userId = "0";
            if(videoSource.getContextParams().containsKey("userId")){
                userId = videoSource.getContextParams().get("userId") + "";
                if(userId.isEmpty()){
                    userId = "0";
                }
            }
            VideoSessionManager registry = VideoSessionManager.INSTANCE;
            VideoSessionManager.createSessionHandler(userId, videoSource, playerView);
        }
    }

    /**
     * Returns the player that currently parents the view, or null. A parent that is not an
     * FCVideoPlayer makes the cast throw, which is caught and logged, so null comes back.
     */
    private FCVideoPlayer detachPlayerView() {
        FCVideoPlayer viewParent = null;
        try {
            if (null != playerView) {
                playerView.stop();
                if (playerView.getParent() != null) {
                    viewParent = (FCVideoPlayer) playerView.getParent();

                    if (viewParent != null) {
                        viewParent.clearLogoutState();
                        viewParent.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            log(Log.ERROR,"clearPlayerParentView", e.getMessage());
        }
        return viewParent;
    }

    public void reset() {
        log(Log.VERBOSE,"resetParentView", "");
        try {
            if (session != null) {
                // Only a PLAYING session is paused; other states are left as they are.
                if (session.getState() == VideoSessionState.PLAYING) {
                    session.pause();
                }
            }

            // The returned parent is compared below so the same player is not cleared twice.
            FCVideoPlayer exclude = detachPlayerView();

            if (null != playerRef) {
                FCVideoPlayer videoPlayer = playerRef.get();

                if (videoPlayer != null) {
                    if(videoPlayer != exclude) {
                        videoPlayer.clearLogoutState();
                        videoPlayer.removeAllViews();
                    }
                }

                // The finally block still nulls the field if anything above throws, so a repeated
                // reset skips this block.
                playerRef.clear();
            }

            if (session != null) {
                // Once the player is unset, the controller no longer refers to the player that was
                // detached here.
                session.setPlayer(null);
            }

        } catch (Exception e) {
            log(Log.ERROR, "resetParentView", e.getMessage());
        } finally {
            playerRef = null;
        }
    }

    /**
     * An Android view can have only one parent, so it is pulled out of any previous player before
     * addView.
     */
    private void attachToPlayer(FCVideoPlayer player) {
        if(playerView.getParent() != null) {
            playerView.stop();
            FCVideoPlayer parent = (FCVideoPlayer) playerView.getParent();
            parent.clearLogoutState();
            parent.removeAllViews();
        }

        player.addView(playerView);
        playerView.prepare();
    }

    /**
     * After this call, getPlayerView returns null, and any later reset finds no view to detach.
     */
    private void detachMobilePlayerView() {
        log(Log.VERBOSE,"resetMobilePlayerView", "");
        if (null != playerView) {
            playerView.release();
            playerView = null;
        }
    }

    public void release() {
        VideoPlayerSdk.getInstance().getLogger().log(Log.INFO,"VideoSessionEntry", "resetSessionEntry");

        // The order matters: reset needs playerView non-null to detach it from its parent, so it
        // must run before detachMobilePlayerView nulls the view.
        clearAnalytics();
        reset();
        detachMobilePlayerView();

        session = null;
    }

    public void clearAnalytics() {
        VideoPlayerSdk.getInstance().getLogger().log(Log.INFO,"VideoSessionEntry", "clearAnalyticsSession");

        if (null != analyticsSession) {
            analyticsSession.release(videoSource);
            analyticsSession = null;
        }
    }

    /**
     * Does nothing once clearAnalytics has nulled the analytics session.
     */
    public void updateEngine() {
        if (analyticsSession != null) {
            analyticsSession.updateContent(videoSource);
        }
    }

    public VideoSessionController getVideoSession() {
        return session;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    private void log(int level, String method, String msg) {
        logger.log(level,"VideoSessionEntry", method + " " + msg);
    }

    /**
     * Reports false for a remote-host session. PAUSED also counts as active in isSessionActive, so
     * both can be true together.
     */
    public boolean isInStartedState() {
        return session != null && !session.isRemoteHost() && (session.getState() == VideoSessionState.PAUSED || session.getState() == VideoSessionState.LOADED || session.getState() == VideoSessionState.STARTED || session.getState() == VideoSessionState.SUSPENDED);
    }

    /**
     * Covers RESUMED, PLAYING and PAUSED on a local session only.
     */
    public boolean isSessionActive() {
        return session != null && !session.isRemoteHost() && (session.getState() == VideoSessionState.RESUMED || session.getState() == VideoSessionState.PLAYING || session.getState() == VideoSessionState.PAUSED);
    }
}

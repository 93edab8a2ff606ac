/*
 * Shows a built overlay on the main thread and starts its auto-dismiss timer, or clears the busy
 * flag when there is nothing to show. The handle is stored in InAppManager before the show is
 * posted, so the action callback can dismiss it even before it appears.
 */
package o;

import android.os.AsyncTask;

import app.DelayedTask;
import android.os.Handler;
import android.os.Looper;

public class OverlayCallback implements InAppManager.OverlayLauncher {
    private final InAppManager.ScreenListener listener;
    private final FlowConfig config;

    public OverlayCallback(InAppManager.ScreenListener listener, FlowConfig config) {
        this.listener = listener;
        this.config = config;
    }
    @Override
    public void launch(InAppManager.OverlayHandle dialog, StoryAudioPlayer voiceOver) {
        // A null handle, or a dismissed SDK state, releases busy without showing anything.
        if (dialog!= null && !SdkState.getInstance().isDismissed()) {
            InAppManager.getInstance().overlayHandle = dialog;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If show throws, busy is cleared and the stored handle is dropped. onShow
                        // and voice-over start only when a listener was given.
                        InAppManager.getInstance().overlayHandle.show();
                        if (listener != null) {
                            listener.onShow(config.name);
                            voiceOver.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SdkState.getInstance().setBusy(false);
                        InAppManager.getInstance().overlayHandle = null;
                    }
                }
            });
            // After delaySeconds the timer sends the current handle a dismissing button event. The
            // action callback then closes the overlay, unless the step has changed in the
            // meantime.
            if (config.delaySeconds > 0) {
                InAppManager.getInstance().delayedTask = new DelayedTask(() -> {
                    if (InAppManager.getInstance().overlayHandle == null) {
                        return;
                    }
                    InAppManager.getInstance().overlayHandle.track(config.name, null, null, null, null, true, true);
                }, config.delaySeconds);
                InAppManager.getInstance().delayedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            SdkState.getInstance().setBusy(false);
        }
    }
}

/*
 * Process-wide singleton that holds the application context, a fixed enabled flag and shared
 * services: motion controller, post-layout handler, caches, player config, Cronet engine and
 * advertising id. init must run before getInstance, which returns null until then. The constructor
 * starts a background thread that prepares networking, reads the advertising id and builds the
 * Cronet engine. Until that thread finishes, getAdvertisingId returns the initial empty value and
 * getCronetEngine returns null, so callers test hasCronetEngine first. If any of those steps
 * throws, the exception is printed and the later steps are skipped.
 */
package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.network.NetworkUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.chromium.net.CronetEngine;

public class AppEnvironment {
    private static final Object LOCK = new Object();
    /**
     * Assigned at most once, by init.
     */
    private static AppEnvironment instance;
    private Context context;
    private boolean enabled;
    private ConstraintFiller constraintFiller = new ConstraintFiller();
    private final MotionController motion;
    private ExoPlayerConfig playerConfig = new ExoPlayerConfig();
    private DiskCache diskCache = null;
    private ResourceCache resourceCache = new AppEnvironment$5();
    private final LayoutWriter circleWriter = new CircleWriter();
    /**
     * Keeps its initial value until the background thread or loadAdvertising gets an id.
     */
    private String advertisingId = "";
    /**
     * Stays null until CronetEngineFactory returns an engine.
     */
    private CronetEngine cronetEngine;
    private PostLayoutHandler postLayout;
    private ConstraintSetListener constraintSet = new AppEnvironment$1();

    private AppEnvironment(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
        // The circle writer and the motion controller get the same flag, so they agree with
        // isEnabled for the life of the instance.
        circleWriter.setEnabled(enabled);
        motion = new MotionController(context, enabled);
        postLayout = new PostLayoutHandler();

        // Sets up networking, reads the advertising id and builds the Cronet engine off the calling thread.
        new Thread(() -> {
            try {
                NetworkUtil.$values().valueOf(context);
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                cronetEngine = CronetEngineFactory.create(context, null, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();


    }

    /**
     * Runs the constructor's three background steps on the calling thread. Any Exception is
     * printed and ends the sequence: if the id lookup throws, no engine is built, but the
     * networking step has already run.
     */
    void loadAdvertising(Context context) {
        try {
            NetworkUtil.$values().valueOf(context);
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            cronetEngine = CronetEngineFactory.create(context, null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call creates the instance; later calls are ignored, whatever context or flag
     * they pass. The second null check inside the lock means two threads racing on the first call
     * still build one instance.
     */
    public static void init(Context context, boolean enabled) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppEnvironment(context, enabled);
                }
            }
        }
    }

    public PostLayoutHandler getPostLayout() {
        return postLayout;
    }

    public DiskCache getDiskCache() {
        // Built lazily from the stored context on first use; later calls return the same object.
        if (diskCache == null) {
            diskCache = new DiskCache(context);
        }
        return diskCache;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static AppEnvironment getInstance() {
        return instance;
    }

    public ResourceCache getResourceCache() {
        return resourceCache;
    }

    public MotionController getMotion() {
        return motion;
    }

    /**
     * Returns false below API 26 because the SDK check short-circuits the app-op query. On newer
     * devices it returns true only if picture-in-picture is MODE_ALLOWED for this uid and package.
     */
    public boolean isPipSupported() {
        AppOpsManager manager =
            ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE));
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public CronetEngine getCronetEngine() {
        return cronetEngine;
    }

    public ExoPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(ExoPlayerConfig playerConfig) {
        // A null argument is ignored, so the previous config, at first the default one, stays in
        // place.
        if(playerConfig!=null) {
            this.playerConfig = playerConfig;
        }
    }

    public boolean hasCronetEngine() {
        return cronetEngine != null;
    }

    public ConstraintDelta getConstraintDelta() {
        // Delegates to a static factory on ConstraintFiller, so the result does not depend on this
        // instance's state.
        return ConstraintFiller.createDelta();
    }

    public void bindSession(VideoSource source) {
        // If no session is registered for the source, nothing is attached.
        VideoSession s = SessionRegistry.find(source);
        if (s != null) {
            s.addListener(constraintSet);
        }
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public LayoutWriter getCircleWriter() {
        return circleWriter;
    }
}

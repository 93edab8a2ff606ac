/*
 * Reports whether the app is in the foreground by counting activities that have started and not
 * yet stopped, and passes the changes to one listener. getInstance returns a single observer that
 * it creates on first use. register adds that observer to the application's activity lifecycle
 * callbacks, and from then on onActivityStarted and onActivityStopped update the count. When the
 * count rises from zero to one the listener gets onAppForeground, and when it falls from one to
 * zero it gets onAppBackground. The listener is read and written while holding a lock on an
 * interned string literal.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AppForegroundObserver implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundObserver instance;
    /**
     * Number of activities started and not yet stopped; only its rises from 0 to 1 and falls from
     * 1 to 0 call the listener.
     */
    private int activityCount = 0;
    private Listener listener;

    public interface Listener {
        void onAppBackground();

        void onAppForeground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    private AppForegroundObserver() {
    }

    public static AppForegroundObserver getInstance() {
        AppForegroundObserver observer;
        synchronized (AppForegroundObserver.class) {
            if (instance == null) {
                instance = new AppForegroundObserver();
            }
            observer = instance;
        }
        return observer;
    }

    public void setListener(Listener listener) {
        synchronized ("ConvivaProcessObserver") {
            this.listener = listener;
        }
    }

    public void register(Context context) {
        // Only an Application is registered, and any other Context is ignored without notice; a
        // failure to register is printed and not rethrown.
        if (context instanceof Application) {
            try {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activityCount++;
        if (this.activityCount == 1) {
            synchronized ("ConvivaProcessObserver") {
                if (this.listener != null) {
                    this.listener.onAppForeground();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.activityCount--;
        if (this.activityCount == 0) {
            synchronized ("ConvivaProcessObserver") {
                if (this.listener != null) {
                    this.listener.onAppBackground();
                }
            }
        }
    }

    public void clearListener() {
        synchronized ("ConvivaProcessObserver") {
            this.listener = null;
        }
    }
}

/*
 * Wraps a FirebaseAnalytics instance as a Callable, so that whatever executor runs it gets the
 * result of zzl() on the object FirebaseAnalytics.zza returns.
 */
package o;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    final FirebaseAnalytics analytics;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return FirebaseAnalytics.zza(this.analytics).zzl();
    }

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}

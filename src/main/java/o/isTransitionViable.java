package o;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The crash guard around method bodies: once a body has thrown, its object counts as crashing and
 * later calls on it are skipped (values(this) answers true), so a fault in one listener can't bring
 * the app down again and again.
 */
public final class isTransitionViable {
    private static final String TAG = "isTransitionViable";
    private static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private isTransitionViable() {
    }

    /** Whether a body of this object has thrown before. */
    public static boolean values(Object o) {
        return crashingObjects.contains(o);
    }

    /** Marks the object as crashing and logs what it threw. */
    public static void values(Throwable e, Object o) {
        crashingObjects.add(o);
        Log.e(TAG, "Skipping further calls on " + o.getClass().getName(), e);
    }
}

// Stand-in for the Plotline SDK's note of a native-id tag lookup, which no registry here serves: it
// notes in the log that the tag key was looked up.
package o;

import android.util.Log;

public final class NativeIdTracker {
    private NativeIdTracker() {
    }

    public static void onNativeIdLookup() {
        Log.d("Plotline", "native id tag looked up");
    }
}

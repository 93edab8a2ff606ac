// Stand-in for the Plotline SDK's diagnostics hook, which no registry here serves: it notes in the
// log that a list of campaigns is processed.
package o;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void log() {
        Log.d("Plotline", "processing campaigns");
    }
}

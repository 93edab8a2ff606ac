/*
 * A single callback that hands over a string and a Bundle together.
 */
package o;

import android.os.Bundle;

/**
 * Callback taking a text value together with a Bundle.
 */
public interface BundleReceivedListener {
    void onBundleReceived(String text, Bundle bundle);
}

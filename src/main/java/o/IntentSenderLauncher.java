/*
 * Starts an IntentSender for a result, with the same parameters as the platform call, and lets
 * SendIntentException propagate to the caller.
 */
package o;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Starts an intent sender for a result.
 */
public interface IntentSenderLauncher {
    void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent,
        int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}

/*
 * Adapts an Activity to IntentSenderLauncher by forwarding each launch to that activity, so the
 * result comes back through the activity's own result callback with the given request code.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

final class ActivityIntentSender implements IntentSenderLauncher {
  final Activity activity;

  @Override
  public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent,
      int flagsMask, int flagsValues, int extraFlags, Bundle options
  ) throws IntentSender.SendIntentException {
    // All seven arguments pass through unchanged; a SendIntentException from the activity reaches
    // the caller.
    activity.startIntentSenderForResult(
        intentSender,
        requestCode,
        fillInIntent,
        flagsMask,
        flagsValues,
        extraFlags,
        options
    );
  }

  ActivityIntentSender(Activity activity) {
    this.activity = activity;
  }
}

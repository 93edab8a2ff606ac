/*
 * Contract for checking an app update's availability, starting its flow, watching install state
 * and completing it, with asynchronous results returned as Play Tasks.
 */
package o;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.InstallStateListener;

public interface UpdateManager {

  Task<AppUpdateInfo> getAppUpdateInfo();

  /**
   * Declared to throw IntentSender.SendIntentException, so callers must handle it; the requestCode
   * goes with the activity that starts the flow.
   */
  @Deprecated
  boolean startUpdateFlow(
      AppUpdateInfo appUpdateInfo,
      int updateType,
      Activity activity,
      int requestCode)
      throws IntentSender.SendIntentException;

  void registerListener(InstallStateListener listener);

  /**
   * Takes the same listener instance passed to registerListener.
   */
  void unregisterListener(InstallStateListener listener);

  Task<Void> completeUpdate();
}

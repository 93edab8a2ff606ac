package o;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public interface UpdateManager {

  Task<UpdateInfo> getAppUpdateInfo();

  /**
   * Deprecated; may throw IntentSender.SendIntentException while starting the flow.
   */
  @Deprecated
  boolean startUpdateFlow(
      UpdateInfo appUpdateInfo,
      int updateType,
      Activity activity,
      int requestCode)
      throws IntentSender.SendIntentException;

  /**
   * Unregister with the same listener instance.
   */
  void registerListener(InstallStateListener listener);

  void unregisterListener(InstallStateListener listener);

  Task<Void> completeUpdate();
}

/*
 * Decides whether the installed build needs a recommended or forced update by comparing version
 * codes from a VersionUpdateModel with the device's version code. It also picks a per-ABI split
 * APK download URL, which is returned only when remote config and an experiment both allow it. A
 * few feature gates combine remote config, experiments and feature toggles. The device and
 * remoteConfig fields are set once in the constructor; serviceProvider and database come from
 * BaseFeature.
 */
package o;

import com.app.dream11.model.ArchitectureSplitAppInfo;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

public class AppVersionFeature extends BaseFeature {
  common.DeviceHelper device;
  private final RemoteConfig remoteConfig;

  public AppVersionFeature(FeatureDependencies dependencies, IAppDataProvider paramIAppDataProvider) {
    super(paramIAppDataProvider, dependencies);
    // Runs on the dependencies before remoteConfig is taken from them.
    dependencies.initialize();
    this.device = paramIAppDataProvider.getDevice();
    this.remoteConfig = dependencies.getRemoteConfig();
  }
  
  public boolean isUpdateRequired(VersionUpdateModel paramVersionUpdateModel) {
    if (paramVersionUpdateModel == null) {
        return false;
    }
    // A null model means no update of either kind.
    return isRecommendedUpdate(paramVersionUpdateModel) || isForceUpdate(paramVersionUpdateModel);
  }
  
  public boolean isRecommendedUpdate(VersionUpdateModel paramVersionUpdateModel) {
    boolean bool = false;
    if (paramVersionUpdateModel == null) {
        return bool;
    }
    // The comparison is strict: recommended 120 with installed 118 gives true, and with installed
    // 120 gives false.
    if (paramVersionUpdateModel.getRecommendedVersion() > this.device.getAppVersionCode())
      bool = true;
    return bool;
  }
  
  public boolean isForceUpdate(VersionUpdateModel paramVersionUpdateModel) {
      boolean forceAppUpdateFlag = AppFlags.forceUpdateEnabled;
    boolean bool = true;
    // When both the force flag and the web-install toggle are on, this returns true before the
    // model is checked, so even a null model forces an update.
    if (forceAppUpdateFlag && isForceAppInstallFromWeb())
      return true;
    if (paramVersionUpdateModel == null) {
        return false;
    }
    // Forced when installed is below the minimum or the model overrides this version. Minimum 100
    // with installed 99 gives true; installed 100 with no override gives false.
    if (paramVersionUpdateModel.getMinimumSupportedVersion() <= this.device.getAppVersionCode() && 
      !paramVersionUpdateModel.isVersionOverridenForForceUpdate(this.device.getAppVersionCode()))
      bool = false; 
    return bool;
  }
  
  public ArchitectureSplitAppInfo getSplitInfo(SplitApkConfig splitAPKConfig) {
    String abi = this.device.getAbi();
    if (splitAPKConfig != null) {
      // Both v8 spellings map to the same split. Any other ABI, such as "x86_64", falls through to
      // null.
      if (abi.equals("armeabi-v8a") || abi.equals("arm64-v8a"))
          return splitAPKConfig.getArmV8SplitInfo();
      if (abi.equals("armeabi-v7a"))
          return splitAPKConfig.getArmV7SplitInfo();
      if (abi.equals("x86"))
          return splitAPKConfig.getX86SplitInfo();
    } 
    return null;
  }
  
  public String getSplitApkUrl(SplitApkConfig paramSplitApkConfig) {
    // Returns null when splitting is disabled, no split matches, the URL is blank, or lookup
    // throws. A URL of " u " comes back as "u".
    if (isSplitApkEnabled())
      try {
        ArchitectureSplitAppInfo architectureSplitAppInfo = getSplitInfo(paramSplitApkConfig);
        if (architectureSplitAppInfo != null) {
          String str = architectureSplitAppInfo.getAppUrl();
          if (str != null && str.trim().length() > 0)
            return str.trim(); 
        } 
      } catch (Exception exception) {
        // The failure is wrapped and logged rather than thrown, so callers only ever see null.
        CrashReporter.logException(new Exception("SplitAPKException", exception));
      }  
    return null;
  }
  
  public boolean isSplitApkEnabled() {
    // Both the remote flag and the experiment must be on.
    return (this.remoteConfig.getBoolean("is_split_apk_enabled") && serviceProvider
      .getConfig().getExperiments().isEnabled("is_split_apk_update"));
  }
  
  public boolean shouldSendSplitApkInfoEvent() {
    // One-shot gate: the preference defaults to false, and after markSplitApkInfoEventSent it
    // stays true, so this returns false from then on.
    boolean bool = this.device.getStorage().getPreferences().getBoolean(VersionCheckPreferenceKeys.SPLIT_APK_INFO_EVENT_SENT, false);
    return (this.remoteConfig.getBoolean("should_send_split_apk_info_event") && !bool);
  }
  
  public void markSplitApkInfoEventSent() {
    this.device.getStorage().getPreferences().putBoolean(VersionCheckPreferenceKeys.SPLIT_APK_INFO_EVENT_SENT, true);
  }
  
  public String getShopWebsiteLink() {
    return serviceProvider.getConfig().getExperiments()
      .getVariable("alneren_navigation_experiment", "alneren_shopwebsite_link", false);
  }
  
  public String getShopHeaderTitle() {
    return serviceProvider.getConfig().getExperiments()
      .getVariable("alneren_navigation_experiment", "alneren_shop_header_title", false);
  }
  
  public void setShopTitle(String paramString) {
    // The key is read from a string resource through the device context.
    serviceProvider.getKeyValueStore()
      .putString(this.device
        .getContext().getString(2131887678), paramString);
  }
  
  public boolean isRnHomePrefetchingEnabled() {
    // Both the remote flag and the experiment variable must be true.
    return this.remoteConfig.getBoolean("is_rn_home_prefetching_enabled")
      && serviceProvider.getConfig().getExperiments().getBooleanVariable("rn_prefetching_expirement_enabled", "value", false);
  }

  @Override
  public int getUserId() {
    // Gives 0 when no user id is stored.
    return database.getPreferences().getInt("user_id", 0);
  }

  public int getCurrentVersion() {
      return device.getAppVersionCode();
  }

  public boolean isForceAppInstallFromWeb() {
    return serviceProvider.getFeatureToggles().isEnabled("force_app_install_from_web");
  }

  public boolean shouldShowNewHomeOnboarding() {
    boolean bool1 = serviceProvider.getFeatureToggles().isEnabled("should_show_new_home_onboarding");
    boolean bool2 = serviceProvider.getConfig().getExperiments().isEnabled("show_new_home_onboarding");
    // Both the toggle and the experiment must be enabled.
    return (bool1 && bool2);
  }
}

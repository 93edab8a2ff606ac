/*
 * Declares a broad callback contract with no shared state of its own. It covers flag and duration
 * lookups by string key, usage-stat and navigation-mode queries wrapped in SingleResult or
 * StreamResult, string resources, file creation and resizing, permission sets, badge and label
 * setters, availability, initialisation and activity checks for an auxiliary feature, event
 * tracking and message display.
 */
package shared;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.PackageUsageStatModel;

import java.io.File;
import java.util.List;

public interface ActionBarCallbacks {
    Boolean toBoolean(String key);

    long getDuration(String key);

    SingleResult<List<PackageUsageStatModel>> getUsageStats(long startTime, long endTime);

    StreamResult<List<NavigationModeEntry>> getNavigationModes(Long id);

    Boolean useDuringBaseRequests(ProgressState progress);

    int countFor(Long id);

    String describe();

    boolean isBadgeVisible();

    String getStringRes(int resId);

    String getString(int resId, Object... formatArgs);

    int getCount();

    boolean isValidFile(File file);

    boolean isHaptikAvailable();

    void initHaptik();

    boolean isHaptikActive();

    void setItemLabel(String label);

    /**
     * Both file methods return the file inside a SingleResult. resizeFile starts from an existing
     * File, while createFile starts from a path, and each takes a target width, height and
     * quality.
     */
    SingleResult<File> resizeFile(File file, int width, int height, int quality);

    void setBadgeText(String text);

    boolean hasItems();

    ProgressState loadProgress(String key);

    SingleResult<File> createFile(String path, int width, int height, int quality);

    SingleResult<PermissionEnum> getAllPermissions();

    SingleResult<PermissionEnum> getRequiredPermissions();

    SingleResult<PermissionEnum> getOptionalPermissions();

    SingleResult<Boolean> fetchBoolean();

    void logEvent(String event);

    void track(String first, String second);

    void showMessage(String message);

    void showMessage(String title, String message);
}

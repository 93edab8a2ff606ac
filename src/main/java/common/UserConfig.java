package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.GameConfig;

/**
 * The app's own settings that the balance screen is opened with: the app's version, the active
 * game's site id and the app's SHA-1 key (as AnalyticsFeature.getAppSHA1 makes it).
 */
public class UserConfig {
    private final DeviceHelper device = DataHolderFactory.getInstance().getProvider().getDevice();

    public String getVersion() {
        return device.getVersionName();
    }

    /** Empty while no game is active. */
    public String getSiteId() {
        GameConfig game = ServiceFactory.getInstance().getServiceProvider().getGameConfigService().getActiveGameConfig();
        return game == null || game.getWlsId() == null ? "" : game.getWlsId();
    }

    public String getAppSHA1() {
        return device.sha1(device.getPackageName() + "###" + device.getVersionName() + "###" + device.getVersionCode()
                + "###" + device.getSigningSignature());
    }
}

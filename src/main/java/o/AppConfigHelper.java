/*
 * Exposes the application component's preferences, user session, game list, split APK manager and
 * web chat bridge through one object. The constructor takes all of these from the application
 * component and then initializes it. Most methods pass straight through to one of these services.
 * gamesToJson joins the game list with the active game to build a JSON array string. Logout clears
 * local state first, then returns the chat logout result with loadXdkEvent, which clears the
 * preferences, chained as its next step through then.
 */
package o;

import android.webkit.CookieManager;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigHelper {
    public final AppPreferences prefs;
    public final UserSession session;
    public GameConfigRepository gameRepository;
    public SplitApkManager splitApkManager;
    public WebChatBridge webChatBridge;
    public IChatFeature chatFeature;


    /**
     * Every dependency is read from the same component instance, and initialize() is called on it
     * only after all six fields are set.
     */
    public AppConfigHelper() {
        prefs = DreamApplication.getInstance().getAppComponent().appPreferences();
        session = DreamApplication.getInstance().getAppComponent().userSession();
        gameRepository = DreamApplication.getInstance().getAppComponent().gameConfigRepository();
        splitApkManager = DreamApplication.getInstance().getAppComponent().splitApkManager();
        webChatBridge = DreamApplication.getInstance().getAppComponent().webChatBridge();
        chatFeature = DreamApplication.getInstance().getAppComponent().chatFeature();
        DreamApplication.getInstance().getAppComponent().initialize();
    }

    public List<GameConfig> getGames() {
        return gameRepository.getGames();
    }

    public GameConfig getActiveGame() {
        return gameRepository.getActiveGameConfig();
    }

    public AppPreferences getPrefs() {
        return prefs;
    }

    /**
     * The steps run in this order: mark the session inactive, clear the game repository and user
     * session, remove all WebView cookies, run LogoutCleanup, and only then start the chat logout.
     * The returned DeferredResult is the one produced by chaining loadXdkEvent onto the chat
     * logout.
     */
    public DeferredResult<Boolean> logout() {
        DreamApplication.sessionActive = false;
        gameRepository.clear();
        session.clear();
        CookieManager.getInstance().removeAllCookies(new CookieRemovalCallback());
        LogoutCleanup.run();
        return chatFeature.logoutFromChat().then(this::loadXdkEvent);
    }

    /**
     * Used as the continuation of logout; it returns whatever prefs.clearAll() yields, so the
     * caller of logout receives that as the final step.
     */
    ResultSource loadXdkEvent() throws Exception {
        return prefs.clearAll();
    }

    public String resolveAppUrl(AppInit initResponse) {
        VersionUpdateModel versionUpdate = initResponse.getVersionUpdateModel();
        String appUrl = initResponse.getAppUrl();
        return resolveUrl(versionUpdate, appUrl);
    }

    /**
     * The version is read only when split APK delivery is enabled. For example, if it is enabled
     * and the manager returns a URL for the version's split config, that URL wins. If it is
     * disabled, or the manager returns null, appUrl is returned unchanged.
     */
    public String resolveUrl(VersionUpdateModel version, String appUrl) {
        if(isSplitApkEnabled()) {
            SplitApkConfig splitApkConfig = version.getSplitApkConfig();
            String splitUrl = resolveSplitApkUrl(splitApkConfig);
            if(splitUrl != null) {
                return splitUrl;
            }
        }
        return appUrl;
    }

    public String resolveSplitApkUrl(SplitApkConfig config) {
        return splitApkManager.getSplitApkUrl(config);
    }

    public boolean isSplitApkEnabled() {
        return splitApkManager.isSplitApkEnabled();
    }

    /**
     * Answers with the split APK manager's shouldSendSplitApkInfoEvent result.
     */
    public boolean isDownloadRequired() {
        return splitApkManager.shouldSendSplitApkInfoEvent();
    }

    public void clearSplitApk() {
        splitApkManager.clearSplitApk();
    }

    public boolean isSplitApkReady() {
        return splitApkManager.isSplitApkReady();
    }

    /**
     * Converts the list of games to a json array
     * @return jsonarray in string format
     */
    public String gamesToJson() {
        List<GameConfig> gameConfigList = getGames();
        GameConfig activeGame = getActiveGame();
        List<JSONObject> gamesList = new ArrayList<>();

        // Each game becomes one JSON object. slug and wlsSlug both carry getWLSSlug, and iconUrl
        // and selectedIconUrl both carry the same icon image.
        for(int i = 0; i < gameConfigList.size(); i++) {
            GameConfig gameConfig = gameConfigList.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", gameConfig.getWlsId());
                jsonObject.put("slug", gameConfig.getWLSSlug());
                jsonObject.put("wlsSlug", gameConfig.getWLSSlug());
                jsonObject.put("imgUrl", "");
                jsonObject.put("gameName", gameConfig.getGameName());
                jsonObject.put("displayName", gameConfig.getDisplayName());
                jsonObject.put("iconUrl", gameConfig.getIconImage());
                jsonObject.put("selectedIconUrl", gameConfig.getIconImage());
                // With games A and B where the active game has B's slug, only B's object gets
                // true.
                jsonObject.put("isSelected", gameConfig.getWLSSlug().equals(activeGame.getWLSSlug()));
            } catch (JSONException e) {
                // If a put fails, the object still holds the keys written before the failure and
                // is still added to the list.
                e.printStackTrace();
            }
            gamesList.add(jsonObject);
        }
        // List.toString wraps the objects' JSON text in brackets separated by ", ", giving "[]"
        // for no games.
        return gamesList.toString();
    }

    public void setChatState(boolean isOpened, String payloadMessage) {
        webChatBridge.setChatState(isOpened, payloadMessage);
    }

    public boolean isNewGroupSelected(String payload) {
        return webChatBridge.isNewGroupSelected(payload);
    }

    static void noOp() {}
}

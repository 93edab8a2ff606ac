/*
 * Keeps per-API cache lifetimes and category versions in the device key-value store, and clears
 * cached data when the server's versions change. putCacheDetails packs path, time and category
 * into one "##"-joined string, and getCacheTime and getCachedApiPaths split it back apart. The
 * constructor reads the cache flag, subscribes fetchApiCategories to a stream built from
 * settings.changes(), and starts an interval on the io scheduler with a
 * TwilightManager$TwilightState subscriber. Each APICategoryResponse then triggers either a full
 * eviction or per-category eviction.
 */
package support;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import o.BinderThread;
import o.ContentView;
import o.TwilightManager$TwilightState;
import o.VisibleForTesting;
import o.WindowDecorActionBar;
import io.reactivex.schedulers.Schedulers;

public class ApiCacheManager {
    private final BinderThread sdk;
    /**
     * Read only once, in the constructor, to set the interval period, so changing it later leaves
     * a running manager's schedule as it was; 600 seconds is ten minutes.
     */
    static int cacheTimeoutSeconds = 600;
    /**
     * Starts true and is overwritten from settings in the constructor; only getCacheTime reads it,
     * so writes and evictions still happen when it is false.
     */
    private boolean cacheEnabled = true;
    CacheLogger errorHandler = new CacheLogger(this);
    private final VisibleForTesting settings;
    private final ApiProvider apiConfig;

    public ApiCacheManager(ServiceRegistry serviceRegistry, IAppDataProvider appDataProvider) {
        this.settings = serviceRegistry.featureConfig();
        this.apiConfig = serviceRegistry.apiProvider();
        this.sdk = appDataProvider.getDevice();
        loadCacheEnabled();
        fetchApiCategories();
        // The subscriber is given this manager, and ticks arrive every cacheTimeoutSeconds seconds
        // on an io thread rather than the caller's.
        EventStream.interval(cacheTimeoutSeconds, TimeUnit.SECONDS).runOn(Schedulers.io()).subscribe(new TwilightManager$TwilightState(this));
    }

    void reloadApiCategories() throws Exception {
        fetchApiCategories();
    }

    public void loadCacheEnabled() {
        this.cacheEnabled = this.settings.isEnabled("is_cache_enable");
    }

    public void fetchApiCategories() {
        HttpInterface httpInterface = this.apiConfig.httpInterface();
        // Each emission of settings.changes() is mapped through a WindowDecorActionBar holding the
        // HttpInterface, and each resulting value is cast to APICategoryResponse below.
        EventStream stream = this.settings.changes().flatMap(new WindowDecorActionBar(httpInterface));
        // Copying the handler into a local ties this subscription to the current errorHandler even
        // if the field is reassigned later.
        CacheLogger logger = this.errorHandler;
        stream.subscribeWithErrorHandler(new ValueConsumer() {
            @Override
            public final void accept(Object obj) {
                ApiCacheManager.this.onApiCategoriesResponse((APICategoryResponse) obj);
            }
        }, new ValueConsumer() {
            @Override
            public final void accept(Object obj) {
                logger.onError((Throwable) obj);
            }
        });
    }

    static StreamSource fetchCacheConfiguration(HttpInterface httpInterface) throws Exception {
        return StreamSources.from(httpInterface.getAPICacheConfiguration());
    }

    /**
     * Writes the path under the category "unknown"; evictCache calls this with time 0, so an
     * evicted path drops out of its original category's lookup.
     */
    public boolean setCacheDetails(String apiPath, int cacheTime) {
        return putCacheDetails(apiPath, cacheTime, "unknown");
    }

    // Stores "apiPath##cacheTime##category" under "cache" + hash of the path.
    public boolean putCacheDetails(String apiPath, int cacheTime, String category) {
        synchronized (this) {
            if (apiPath != null) {
                // Example: putCacheDetails("/a", 30, "x") writes "/a##30##x"; hashCode can be
                // negative, which puts a minus sign in the key.
                String pathHash = String.valueOf(apiPath.hashCode());
                String entryValue = apiPath + "##" + cacheTime + "##" + category;
                StringBuilder sb = new StringBuilder();
                sb.append("setCacheDetails: apiPath: ");
                sb.append(apiPath);
                sb.append(", ");
                sb.append(cacheTime);
                sb.append(", ");
                sb.append(category);
                sb.append(", ");
                sb.append(pathHash);
                CacheLogger.log(sb.toString());
                this.sdk.storage().keyValueStore().put("cache" + pathHash, entryValue);
                return true;
            }
            return false;
        }
    }

    public boolean updateCacheDetail(String apiPath, int cacheTime, String category) {
        StringBuilder sb = new StringBuilder();
        sb.append("updateCacheDetail - apiPath: ");
        sb.append(apiPath);
        sb.append(", ");
        sb.append(cacheTime);
        sb.append(", ");
        sb.append(category);
        CacheLogger.log(sb.toString());
        return putCacheDetails(apiPath, cacheTime, category);
    }

    public int getCacheTime(String apiPath) {
        // Returns 0 when caching is disabled, the path is null, or the value has fewer than two
        // parts; if the store read throws, entryValue stays "" and splits into one part.
        if (this.cacheEnabled && apiPath != null) {
            String cacheKey = String.valueOf("cache" + apiPath.hashCode());
            String entryValue = "";
            try {
                entryValue = this.sdk.storage().keyValueStore().get(cacheKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("getCacheTime: apiPath: ");
            sb.append(apiPath);
            sb.append(", ");
            sb.append(cacheKey);
            sb.append(",  ");
            sb.append(entryValue);
            CacheLogger.log(sb.toString());
            // For "/a##30##x" the split gives ["/a", "30", "x"] and 30 is returned; a non-numeric
            // second part makes Integer.parseInt throw.
            String[] split = entryValue.split("##");
            if (split.length > 1) {
                return Integer.parseInt(split[1]);
            }
        }
        return 0;
    }

    public List<String> getCachedApiPaths(String category) {
        synchronized (this) {
            ArrayList<String> apiPaths = new ArrayList<>();
            if (category != null) {
                for (Map.Entry<String, String> entry : this.sdk.storage().keyValueStore().entries()) {
                    // Keys without the "cache" prefix are skipped, as are values with fewer than
                    // three parts; a null category yields an empty list.
                    if (entry.getKey().startsWith("cache")) {
                        String value = entry.getValue();
                        String[] split = value.split("##");
                        if (split.length > 2 && category.equals(split[2])) {
                            apiPaths.add(split[0]);
                        }
                    }
                }
                return apiPaths;
            }
            return apiPaths;
        }
    }

    void onApiCategoriesResponse(APICategoryResponse response) {
        // A changed global version has already cleared everything and rewritten every category
        // version, so the per-category pass runs only when it did not change.
        if (!updateGlobalCategoryVersion(response)) {
            invalidateApiCategoryCacheVersion(response);
        }
    }

    boolean updateGlobalCategoryVersion(APICategoryResponse response) {
        ContentView store = this.sdk.storage().keyValueStore();
        String storedVersion = store.get(response.getGlobalCategoryVersionKey());
        String trim = response.getGlobalCategoryVersion().trim();
        StringBuilder sb = new StringBuilder();
        sb.append("GlobalCatVersion: ");
        sb.append(storedVersion);
        sb.append(", ");
        sb.append(trim);
        CacheLogger.log(sb.toString());
        // Versions.isChanged decides what counts as a change; on a change the cache is cleared
        // first, then the global and category versions are stored for the next comparison.
        if (Versions.isChanged(storedVersion, trim)) {
            evictAllCacheData();
            store.put(response.getGlobalCategoryVersionKey(), trim);
            for (APICategory apiCategory : response.getAPICategoryList()) {
                store.put(apiCategory.getCategory(), apiCategory.getCategoryVersion());
            }
            return true;
        }
        return false;
    }

    void invalidateApiCategoryCacheVersion(APICategoryResponse response) {
        StringBuilder sb = new StringBuilder();
        sb.append("invalidateAPICategoryCacheVersion - ");
        sb.append(response.getAPICategoryList().size());
        CacheLogger.log(sb.toString());
        ContentView store = this.sdk.storage().keyValueStore();
        for (APICategory apiCategory : response.getAPICategoryList()) {
            String storedVersion = store.get(apiCategory.getCategory());
            String trim = apiCategory.getCategoryVersion().trim();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("APIVersion: ");
            sb2.append(apiCategory.getCategory());
            sb2.append(", ");
            sb2.append(storedVersion);
            sb2.append(", ");
            sb2.append(trim);
            CacheLogger.log(sb2.toString());
            if (Versions.isChanged(storedVersion, trim)) {
                // getCachedApiPaths returns a separate list, so rewriting entries through
                // evictCache during the loop leaves the iteration intact; the version is stored
                // only after its paths are evicted.
                for (String apiPath : getCachedApiPaths(apiCategory.getCategory())) {
                    evictCache(apiPath);
                }
                store.put(apiCategory.getCategory(), trim);
            }
        }
    }

    public boolean evictCache(String apiPath) {
        if (apiPath == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("evictCache - apiPath: ");
        sb.append(apiPath);
        CacheLogger.log(sb.toString());
        // The entry is kept but its time becomes 0, which getCacheTime then returns.
        return setCacheDetails(apiPath, 0);
    }

    public boolean evictAllCacheData() {
        CacheLogger.log("evictAllCacheData");
        try {
            // A failure is printed and reported as false.
            this.sdk.cache().clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getSessionId() {
        // Returns "" when no session id has been stored.
        return this.sdk.storage().preferences().getString("session_id", "");
    }

    public void setSessionId(String sessionId) {
        this.sdk.storage().preferences().putString("session_id", sessionId);
    }
}

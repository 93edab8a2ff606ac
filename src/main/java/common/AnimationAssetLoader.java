package common;

/**
 * Loads the app's animation files, named by the settings, from the packaged assets into the
 * resource cache.
 */
public final class AnimationAssetLoader {
    private final AppRepository repository;
    private final ResourceCache resourceCache;
    private final AppSettings settings;

    public AnimationAssetLoader(AppRepository repository, ResourceCache resourceCache, AppSettings settings) {
        this.repository = repository;
        this.resourceCache = resourceCache;
        this.settings = settings;
    }

    public void load() {
        for (String name : settings.getAnimationAssets()) {
            resourceCache.put(name, "assets://animations/" + name);
        }
    }
}

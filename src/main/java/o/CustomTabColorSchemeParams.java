/*
 * Looks for a decoded resource already in the disk cache and starts loading it. Each values() call
 * walks (source key, resource class) pairs, builds a CustomTabColorSchemeParams$Builder key, asks
 * the provider's cache for a file, and tries that file's loaders until the provider accepts one's
 * data class, then starts it with this object as callback. The index fields persist between calls,
 * so each call resumes where the last stopped.
 */
package o;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class CustomTabColorSchemeParams implements onDialogShown, initMenuView.Instrument<Object> {
    private volatile CustomTabsIntent$Builder.values<?> currentLoad;
    private final onDialogShown.InstrumentAction callback;
    private int classIndex;
    private CustomTabColorSchemeParams$Builder cacheKey;
    private BrowserActionsFallbackMenuAdapter$ViewHolderItem currentItem;
    private File file;
    private int itemIndex;
    private List<CustomTabsIntent$Builder<File, ?>> loaders;
    private int loaderIndex;
    private final setOnItemSelectedAction<?> provider;

    public CustomTabColorSchemeParams(setOnItemSelectedAction<?> provider, onDialogShown.InstrumentAction callback) {
        // Starting at -1 lets the first pass increment it to 0 and try the first class of source
        // key 0.
        this.classIndex = -1;
        this.provider = provider;
        this.callback = callback;
    }

    @Override // o.onDialogShown
    public boolean values() {
        try {
            List<BrowserActionsFallbackMenuAdapter$ViewHolderItem> sourceKeys = this.provider.InstrumentAction();
            boolean z = false;
            if (sourceKeys.isEmpty()) {
                return false;
            }
            List<Class<?>> resourceClasses = this.provider.HaptikSDK$e();
            if (resourceClasses.isEmpty()) {
                // Having no resource classes is accepted only when provider.HaptikSDK$c() is File;
                // any other target throws IllegalStateException naming both ends.
                if (File.class.equals(this.provider.HaptikSDK$c())) {
                    return false;
                }
                throw new IllegalStateException("Failed to find any load path from " + this.provider.HaptikSDK$a() + " to " + this.provider.HaptikSDK$c());
            }
            while (true) {
                List<CustomTabsIntent$Builder<File, ?>> list = this.loaders;
                if (list != null && hasMoreLoaders()) {
                    this.currentLoad = null;
                    // Loaders are tried in order, advancing loaderIndex each time, until
                    // provider.InstrumentAction accepts one's data class; if none does, false is
                    // returned and the next call moves to the next pair.
                    while (!z && hasMoreLoaders()) {
                        List<CustomTabsIntent$Builder<File, ?>> list2 = this.loaders;
                        int i = this.loaderIndex;
                        this.loaderIndex = i + 1;
                        this.currentLoad = list2.get(i).valueOf(this.file, this.provider.HaptikSDK$d(), this.provider.ah$a(), this.provider.ah$b());
                        if (this.currentLoad != null && this.provider.InstrumentAction(this.currentLoad.valueOf.Instrument())) {
                            z = true;
                            // Only one load is started per call; its result arrives later through
                            // the two callback methods below.
                            this.currentLoad.valueOf.Instrument(this.provider.invoke(), this);
                        }
                    }
                    return z;
                }
                int i2 = this.classIndex + 1;
                this.classIndex = i2;
                // Pairs run class-first: with 2 source keys and 3 classes the order is
                // (0,0),(0,1),(0,2),(1,0),(1,1),(1,2), and false is returned once itemIndex
                // reaches 2.
                if (i2 >= resourceClasses.size()) {
                    int i3 = this.itemIndex + 1;
                    this.itemIndex = i3;
                    if (i3 >= sourceKeys.size()) {
                        return false;
                    }
                    this.classIndex = 0;
                }
                BrowserActionsFallbackMenuAdapter$ViewHolderItem sourceKey = sourceKeys.get(this.itemIndex);
                Class<?> cls = resourceClasses.get(this.classIndex);
                this.cacheKey = new CustomTabColorSchemeParams$Builder(this.provider.valueOf(), sourceKey, this.provider.HaptikSDK$b(), this.provider.HaptikSDK$d(), this.provider.ah$a(), this.provider.$values(cls), cls, this.provider.ah$b());
                File cacheFile = this.provider.$values().valueOf(this.cacheKey);
                this.file = cacheFile;
                // On a cache miss the loop advances to the next pair; on a hit the loaders restart
                // at index 0 for the new file.
                if (cacheFile != null) {
                    this.currentItem = sourceKey;
                    this.loaders = this.provider.values(cacheFile);
                    this.loaderIndex = 0;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private boolean hasMoreLoaders() {
        return this.loaderIndex < this.loaders.size();
    }

    @Override // o.onDialogShown
    public void valueOf() {
        CustomTabsIntent$Builder.values<?> load = this.currentLoad;
        if (load != null) {
            load.valueOf.values();
        }
    }

    @Override // o.initMenuView.Instrument
    public void valueOf(Object obj) {
        // Reached only after a load was started, so currentLoad is set; currentItem is the source
        // key whose cache file was found.
        this.callback.InstrumentAction(this.currentItem, obj, this.currentLoad.valueOf, DataSource.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override // o.initMenuView.Instrument
    public void values(Exception exc) {
        this.callback.valueOf(this.cacheKey, exc, this.currentLoad.valueOf, DataSource.RESOURCE_DISK_CACHE);
    }
}

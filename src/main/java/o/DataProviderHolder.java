/*
 * Exposes an IEventDataProvider whose getAppsFlyerData reads the holder's current source on every
 * call, so a later setSource is seen by a provider handed out earlier.
 */
package o;

import com.app.dream11.model.IEventDataProvider;
import common.AppsFlyerData;

public class DataProviderHolder {
    private AppsFlyerData source;
    private IEventDataProvider provider = new DefaultProvider();

    public IEventDataProvider getProvider() {
        return this.provider;
    }

    public void setSource(AppsFlyerData source) {
        this.source = source;
    }

    /**
     * A non-static inner class, so it reads the enclosing holder's field live. It returns null
     * until setSource has been called.
     */
    class DefaultProvider implements IEventDataProvider {
        DefaultProvider() {
        }

        @Override
        public AppsFlyerData getAppsFlyerData() {
            return DataProviderHolder.this.source;
        }
    }
}

package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;

/** Where the app keeps the campaign (UTM) parameters it was opened with. */
public class AttributionManager {
    public UtmParamsHolder getUtmStore() {
        return UtmParamsHolder.getInstance(new SharedPrefsStore(DreamApplication.getAppContext()));
    }

    /** The kept campaign parameters; none while none are kept. */
    public UTMParams utmParams() {
        UTMParams params = getUtmStore().getUtmParams();
        return params != null ? params : new UTMParams(null, null, null, null);
    }
}

package o;

import com.app.dream11.dream11.DreamApplication;

/** Where the app keeps the campaign (UTM) parameters it was opened with. */
public class AttributionManager {
    public UtmParamsHolder getUtmStore() {
        return UtmParamsHolder.getInstance(new SharedPrefsStore(DreamApplication.getAppContext()));
    }
}

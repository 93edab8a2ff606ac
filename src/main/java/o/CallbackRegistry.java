/*
 * Abstract registry through which one holder exposes its listeners and handlers as getter and
 * setter pairs, plus a list of response listeners with its own add method. It also declares event
 * entry points (initialization, an id, loaded display units) and a reset. The deprecated legacy
 * record and result listeners keep their own deprecated pairs.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class CallbackRegistry {

    public abstract BufferListener getBuffer();
    @Deprecated
    public abstract LegacyRecordListener getLegacyRecord();

    @Deprecated
    public abstract LegacyResultListener getLegacyResult();

    public abstract SparseArrayKt getLoader();

    public abstract ActionHandler invoke();

    public abstract void reset();

    public abstract void setMap(ArrayMap map);

    public abstract void setSubscriber(Subscriber subscriber);

    public abstract StatusProvider getStatusProvider();

    public abstract FetchCallback getFetchCallback();

    public abstract List<ResponseListener> getResponseListeners();

    /**
     * Package-private, unlike the other members, so only classes in this package can signal
     * initialization.
     */
    abstract void notifyInitialized();

    public abstract void notifyId(String id);

    public abstract void setInitSettings(InitSettings settings);

    public abstract void setNotificationHandler(NotificationHandler handler);

    public abstract ArrayMap getMap();

    @Deprecated
    public abstract void setLegacyResult(LegacyResultListener listener);

    public abstract ButtonHandler getButtonHandler();

    public abstract MessageListener getMessageListener();

    public abstract NotificationHandler getNotificationHandler();

    public abstract InitSettings getInitSettings();

    public abstract void setBuffer(BufferListener listener);

    public abstract void addResponseListener(ResponseListener listener);

    @Deprecated
    public abstract void setLegacyRecord(LegacyRecordListener listener);

    public abstract void setDisplayListener(DisplayListener listener);

    public abstract void setFetchCallback(FetchCallback callback);

    /**
     * Display units arrive as an ArrayList of the CleverTap display unit model.
     */
    public abstract void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> units);

    public abstract void setMessageListener(MessageListener listener);

    public abstract void setButtonHandler(ButtonHandler handler);
}

/*
 * Reads the bundled clientConfig.json asset, parses it with Gson into a ClientConfigResponse, and
 * returns a pair of unsupported-integration names and a ConcurrentHashMap of event settings.
 * loadConfig walks two nullable chains through the parsed response. The first element of the pair
 * is null when its chain breaks. A broken events chain still yields an empty map, because
 * copyEvents never returns null. copyEvents, copyIntegrations and copyProperties build new objects
 * level by level, so the returned map holds no Events, Integrations or Properties instance from
 * the parsed response.
 */
package o;

import android.content.Context;

import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.ConfigData;
import com.app.dream11.model.DhWrapper;
import com.app.dream11.model.Events;
import com.app.dream11.model.EventsList;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.Properties;
import com.app.dream11.model.UnSupportedIntegrations;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class EventsConfigLoader {
    public static final EventsConfigLoader INSTANCE = new EventsConfigLoader();

    private EventsConfigLoader() {
    }

    public static final kotlin.Pair<List<String>, ConcurrentHashMap<String, Events>> loadConfig(Context context) {
        List list;
        HashMap eventList;
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // The anonymous TypeToken subclass gives Gson ClientConfigResponse as its target Type. The
        // asset is read as text through AssetFiles before parsing.
        ClientConfigResponse clientConfigResponse = (ClientConfigResponse) GsonHolder.getInstance().getGson().fromJson(AssetFiles.INSTANCE.readText(context, "clientConfig.json"), new TypeToken<ClientConfigResponse>() {}.getType());
        ConfigData configData = clientConfigResponse.getConfigData();
        // list stays null unless both configData and its UnSupportedIntegrations are present.
        // Otherwise it is whatever list that object holds.
        if (configData == null) {
            list = null;
        } else {
            UnSupportedIntegrations unSupportedIntegrations = configData.getUnSupportedIntegrations();
            if (unSupportedIntegrations == null) {
                list = null;
            } else {
                list = unSupportedIntegrations.getUnSupportedIntegrations();
            }
        }
        // A null at configData, eventsData or eventObj leaves eventList null, which copyEvents
        // turns into an empty map rather than null.
        ConfigData configData2 = clientConfigResponse.getConfigData();
        if (configData2 == null) {
            eventList = null;
        } else {
            DhWrapper eventsData = configData2.getEventsData();
            if (eventsData == null) {
                eventList = null;
            } else {
                EventsList eventObj = eventsData.getEventObj();
                if (eventObj == null) {
                    eventList = null;
                } else {
                    eventList = eventObj.getEventList();
                }
            }
        }
        return new kotlin.Pair<>(list, copyEvents(eventList));
    }

    /**
     * Rebuilds each entry into a new thread-safe map, passing the map key as the first Events
     * constructor argument instead of anything read from the value. Null input returns an empty
     * map.
     */
    public static ConcurrentHashMap<String, Events> copyEvents(HashMap<String, Events> hashMap) {
        ConcurrentHashMap<String, Events> concurrentHashMap = new ConcurrentHashMap<>();
        if (hashMap != null) {
            for (Map.Entry<String, Events> entry : hashMap.entrySet()) {
                Events events = new Events((String) entry.getKey(), ((Events) entry.getValue()).getEnabled(), copyIntegrations(((Events) entry.getValue()).getIntegrations()));
                concurrentHashMap.put(entry.getKey(), events);
            }
        }
        return concurrentHashMap;
    }

    /**
     * Copies entries in input order, and each copy gets its own property list. For input
     * [clevertap, other], the result is [clevertap, plotline, other], so the output can be longer
     * than the input. Null input returns an empty list.
     */
    public static List<Integrations> copyIntegrations(List<Integrations> list) {
        List arrayList = new ArrayList();
        if (list != null) {
            for (Integrations integrations : list) {
                arrayList.add(new Integrations(integrations.getName(), integrations.getEnable(), copyProperties(integrations.getProperties())));
                // a "clevertap" integration is mirrored by a "plotline" one with the same settings
                if (StringMatcher.matches(integrations.getName(), "clevertap", true)) {
                    arrayList.add(new Integrations("plotline", integrations.getEnable(), copyProperties(integrations.getProperties())));
                }
            }
        }
        return arrayList;
    }

    /**
     * Copies only the property name and enabled flag of each entry, so callers of these helpers
     * get an empty list, never null.
     */
    public static List<Properties> copyProperties(List<Properties> list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Properties properties : list) {
                arrayList.add(new Properties(properties.getPropertyName(), properties.getEnabled()));
            }
        }
        return arrayList;
    }
}

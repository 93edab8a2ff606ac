/*
 * Implements the events data source on top of a module provider. Network calls build an
 * ApiRequest, add headers from the provider config's header store, and run it through the events
 * service. Persistence calls are passed to the same service. Methods that take a Continuation2
 * return whatever the service returns, which may be a suspension marker. Client configuration is
 * saved and read as a string under one fixed key. applyApiKeyHeader copies the API key from the
 * SDK credentials into the header store, so requests built after that call carry the header.
 */
package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EventsDataSourceImpl implements EventsDataSource {
    private final ModuleProvider provider;

    @Injectable
    public EventsDataSourceImpl(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.provider = moduleProvider;
    }

    @Override
    public Object postEvents(EventsPayload payload, Continuation2<? super ResponseResult<? extends Object>> continuation) {
        RequestType requestType = RequestType.POST_EVENTS;
        Map<String, String> headers = this.provider.getConfig().getHeaderStore().getHeaders();
        // The last argument is the default-argument mask of the request constructor.
        ApiRequest request = new ApiRequest(requestType, null, headers, false, false, null, payload, null, false, null, 946);
        return this.provider.getEventsService().execute(request, continuation);
    }

    @Override
    public Object updateEvents(ObservableByte store, ArrayList<String> items, String value, int count, Continuation2<? super Integer> continuation) {
        return this.provider.getEventsService().updateEvents(store, items, value, count, continuation);
    }

    @Override
    public Object updateEvents(ObservableByte store, ArrayList<String> items, String value, Continuation2<? super Integer> continuation) {
        return this.provider.getEventsService().updateEvents(store, items, value, continuation);
    }

    @Override
    public EventsManager getEventsManager() {
        return this.provider.getEventsManager();
    }

    @Override
    public Object insertEvents(ObservableByte store, List<EventRecord> records, Continuation2<? super UnitResult> continuation) {
        Object result = this.provider.getEventsService().insertEvents(store, records, continuation);
        // The suspension marker is passed through unchanged so that the caller suspends; any
        // finished result is replaced by the unit value, and what the service returned is
        // discarded.
        return result == CoroutineMarkers.suspended() ? result : UnitResult.INSTANCE;
    }

    @Override
    public Object markFiltered(ObservableByte store, ArrayList<String> items) {
        // Sets the filter state of the given items to FILTERED; markUnfiltered differs only in the
        // state string.
        return this.provider.getEventsService().setFilterState(store, "FILTERED", items);
    }

    @Override
    public Object markUnfiltered(ObservableByte store, ArrayList<String> items) {
        return this.provider.getEventsService().setFilterState(store, "UNFILTERED", items);
    }

    @Override
    public Object fetchClientConfig(Map<String, String> map, Continuation2<? super ResponseResult<? extends Object>> continuation) {
        // The config is cast to EventsModuleConfig, so this call throws ClassCastException if the
        // provider holds any other config type.
        String url = ((EventsModuleConfig) this.provider.getConfig()).getClientConfig().getUrl();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        Map<String, String> headers = this.provider.getConfig().getHeaderStore().getHeaders();
        // The last argument is the default-argument mask of the request constructor.
        ApiRequest request = new ApiRequest(requestType, map, headers, false, false, url, null, null, false, null, 984);
        return this.provider.getEventsService().execute(request, continuation);
    }

    @Override
    public Object getStoredClientConfig() {
        // Reads the value that saveClientConfig writes under this same key.
        return this.provider.getEventsService().read("Plugger_Events_Client_Config");
    }

    @Override
    public Object saveClientConfig(String config) {
        this.provider.getEventsService().write("Plugger_Events_Client_Config", config);
        return UnitResult.INSTANCE;
    }

    @Override
    public void applyApiKeyHeader() {
        this.provider.getConfig().getHeaderStore().putHeader("api-key", this.provider.getSdkConfig().getCredentials().getApiKey());
    }
}

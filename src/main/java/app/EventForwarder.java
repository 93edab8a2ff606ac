/*
 * Forwards events and global properties to an EventsMediator, logging each call first. Each of the
 * three methods follows the same path: check arguments, log the call, then delegate to the
 * mediator with the same arguments. Any Exception the mediator throws is logged and swallowed, so
 * callers never see a failure. A call returns normally even when the mediator did nothing.
 */
package app;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.pluggermodule.PluggerLog;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class EventForwarder extends BaseEventHandler {
    private final EventsMediator eventsMediator;

    @Injectable
    public EventForwarder(EventsMediator eventsMediator) {
        super();
        Intrinsics.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.eventsMediator = eventsMediator;
    }

    @Override
    public void fireEvent(PlugEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        PluggerLog.Companion companion = PluggerLog.Companion;
        String message = Intrinsics.stringPlus("fireEvent", event);
        // fireEvent logs under the fixed tag "PlugEvents", whereas the other two methods pass this
        // as the log source.
        PluggerLog.Companion.log("PlugEvents", message, null, 4);
        try {
            // Only Exception is caught here; an Error from the mediator still propagates to the
            // caller.
            this.eventsMediator.fireEvent(event);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logError(this, e, null, 4);
        }
    }

    @Override
    public void addGlobalProps(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        PluggerLog.Companion companion = PluggerLog.Companion;
        String message = Intrinsics.stringPlus("addGlobalProps: ", map);
        PluggerLog.Companion.log(this, message, null, 4);
        try {
            this.eventsMediator.addGlobalProps(map);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logError(this, e, null, 4);
        }
    }

    @Override
    public void fireEventToDestinations(PlugEvent event, IEventCallback callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(callback, "callback");
        PluggerLog.Companion companion = PluggerLog.Companion;
        String message = Intrinsics.stringPlus("fireEventToDestinations ", event);
        PluggerLog.Companion.log(this, message, null, 4);
        try {
            // If the mediator throws, nothing here invokes the callback; the failure is only
            // logged.
            this.eventsMediator.fireEventToDestinations(event, callback);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logError(this, e, null, 4);
        }
    }
}

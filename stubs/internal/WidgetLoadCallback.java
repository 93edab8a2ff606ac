// Stand-in for the Plotline SDK's event callback of an inline widget's view (no registry here serves
// it): an element's click action {"eventName": action id, "eventParam": action ("REDIRECT", "CALLBACK",
// "TRACK_EVENT", "IDENTIFY_USER", "END" ...), "eventValue": its data, "eventExtra": its platform} is run
// by the widget.
package internal;

import o.FlowEvents;
import so.plotline.insights.PlotlineWidget;

public class WidgetLoadCallback implements FlowEvents.EventHandler {
    private final PlotlineWidget widget;
    private final WidgetPayload payload;

    public WidgetLoadCallback(PlotlineWidget widget, WidgetPayload payload) {
        this.widget = widget;
        this.payload = payload;
    }

    @Override
    public void dispatch(String tag, String eventName, String eventParam, String eventValue, String eventExtra,
            boolean withContext, boolean preserve) {
        PlotlineWidget.dispatchAction(widget, payload, eventName, eventParam, eventValue, eventExtra);
    }
}

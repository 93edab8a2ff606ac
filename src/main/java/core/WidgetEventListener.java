/*
 * Passes a widget tracker event to the widget's static onWidgetEvent, along with the widget, its
 * config and the second to fifth string arguments. The first string and both booleans are not
 * forwarded.
 */
package core;

import so.plotline.insights.PlotlineWidget;

public final class WidgetEventListener implements WidgetTracker.EventListener {
    public final PlotlineWidget $widget;
    public final WidgetConfig $store;

    public WidgetEventListener(PlotlineWidget widget, WidgetConfig widgetConfig) {
        this.$widget = widget;
        this.$store = widgetConfig;
    }

    @Override
    public final void onEvent(String str, String str2, String str3, String str4, String str5, boolean bool, boolean z) {
        PlotlineWidget.onWidgetEvent(this.$widget, this.$store, str2, str3, str4, str5);
    }
}

/*
 * Click listener that sends a tap to one of two InAppViewBuilder handlers, depending on which
 * constructor built it. Built with a view node, it passes handler, context and node to
 * dispatchClickAlt. Otherwise it passes listener, slide data and component to handleActionClick.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final SmartComponentEvents.Listener listener;
    public final SlideViewData adData;
    public final SmartComponent storyData;
    // An in-app layout's element (InAppViewBuilder.createView) sends its click action instead.
    private FlowEvents.EventHandler handler;
    private RenderContext ctx;
    private ViewNode node;

    public ActionClickListener(FlowEvents.EventHandler handler, RenderContext ctx, ViewNode node) {
        // Chaining assigns null to the three final fields, which every constructor must set
        // exactly once; the in-app fields are filled in afterward.
        this((SmartComponentEvents.Listener) null, null, null);
        this.handler = handler;
        this.ctx = ctx;
        this.node = node;
    }

    public ActionClickListener(SmartComponentEvents.Listener listener, SlideViewData adData, SmartComponent storyData) {
        this.listener = listener;
        this.adData = adData;
        this.storyData = storyData;
    }

    @Override
    public final void onClick(View view) {
        // Only a non-null node selects the in-app path, so a null node given to the first
        // constructor falls through to handleActionClick with all three arguments null.
        if (node != null) {
            InAppViewBuilder.dispatchClickAlt(handler, ctx, node);
            return;
        }
        InAppViewBuilder.handleActionClick(this.listener, this.adData, this.storyData);
    }
}

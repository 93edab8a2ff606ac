// Stand-in for the Plotline SDK's click listener of an in-app image (no registry here serves it): an
// image with an action sends it, not as a button's click.
package o;

import android.view.View;

import o.FlowEvents.EventHandler;

public final class ImageClickListener implements View.OnClickListener {
    private final EventHandler handler;
    private final RenderContext ctx;
    private final ViewNode node;

    public ImageClickListener(EventHandler handler, RenderContext ctx, ViewNode node) {
        this.handler = handler;
        this.ctx = ctx;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        if (node.clickAction != null) {
            InAppViewBuilder.dispatchPlain(handler, ctx, node);
        }
    }
}

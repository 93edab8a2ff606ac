// Stand-in for the Plotline SDK's click listener of a button without an action (no registry here
// serves it): its click is sent with the layout's tag alone.
package o;

import android.view.View;

import o.FlowEvents.EventHandler;

public final class ErrorClickListener implements View.OnClickListener {
    private final EventHandler handler;
    private final RenderContext ctx;

    public ErrorClickListener(EventHandler handler, RenderContext ctx) {
        this.handler = handler;
        this.ctx = ctx;
    }

    @Override
    public void onClick(View view) {
        InAppViewBuilder.dispatchTagOnly(handler, ctx);
    }
}

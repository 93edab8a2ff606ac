/*
 * One listener class serves three close buttons. The constructor chosen decides which fields are
 * set, and onClick picks its branch from which of them are non-null.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.RatingView;

/** The rating screen's close button: reports the screen as dismissed. */
public final class CloseClickListener implements View.OnClickListener {
    private final RatingView view;
    private final ResponseListener listener;
    private final Integer position;
    // An in-app layout's close button (InAppViewBuilder.createView) sends the close instead.
    private FlowEvents.EventHandler handler;
    private RenderContext ctx;
    private FlowCallbacks.Listener flowListener;
    private FlowConfig config;

    public CloseClickListener(FlowEvents.EventHandler handler, RenderContext ctx) {
        // Chains with nulls so the final fields are assigned; handler and ctx are set afterwards.
        this(null, null, null);
        this.handler = handler;
        this.ctx = ctx;
    }

    // The floating video's close button reports the flow as closed.
    public CloseClickListener(FlowCallbacks.Listener flowListener, FlowConfig config) {
        this(null, null, null);
        this.flowListener = flowListener;
        this.config = config;
    }

    public CloseClickListener(RatingView view, ResponseListener listener, Integer position) {
        this.view = view;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // config is tested before ctx. A listener with neither set, as the rating constructor
        // leaves it, falls through to RatingView.onClose.
        if (config != null) {
            PipDialog.notifyClose(flowListener, config);
            return;
        }
        if (ctx != null) {
            InAppViewBuilder.dispatchTagOnlyPreserved(handler, ctx);
            return;
        }
        // A config or ctx passed as null also ends here, with a null view, listener and position.
        RatingView.onClose(view, listener, position);
    }
}

/*
 * Base inbound handler that stores the context it is added with. On the first TriggerEvent after
 * that, it clears the stored context and calls handleEvent once. Every user event is still
 * forwarded to the next handler.
 */
package o;

public abstract class ClusterEventHandler extends InboundEventHandler {
    protected HandlerContext currentCluster;

    @Override
    public void handlerAdded(HandlerContext context) {
        this.currentCluster = context;
    }

    protected abstract void handleEvent(HandlerContext context, TriggerEvent event);

    @Override
    public boolean isSharable() {
        // An instance keeps the state of one context in currentCluster, so it must not be shared
        // across pipelines.
        return false;
    }

    @Override
    public void userEventTriggered(HandlerContext context, Object obj) {
        if (obj instanceof TriggerEvent) {
            HandlerContext stored = this.currentCluster;
            if (!(stored == null)) {
                this.currentCluster = null;
                handleEvent(context, (TriggerEvent) obj);
            }
        }
        context.fireUserEventTriggered(obj);
    }
}

/*
 * Completion callback that passes the stored request and subscriber to the handler once an
 * operation finishes. The finished future is not inspected. Any exception thrown by the handler
 * propagates to the caller.
 */
package o;

public final class OperationCompleteListener implements OperationCompleteCallback {
    public final OperationHandler handler;
    public final OperationSubscriber subscriber;
    public final OperationRequest request;

    public OperationCompleteListener(OperationHandler handler, OperationRequest request, OperationSubscriber subscriber) {
        this.handler = handler;
        this.request = request;
        this.subscriber = subscriber;
    }

    @Override
    public final void operationComplete(OperationFuture future) throws Exception {
        this.handler.handle(this.request, this.subscriber);
    }
}

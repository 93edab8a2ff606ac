/*
 * When an operation completes, ignores the result and forwards the stored context and callback to
 * the handler; all three are fixed at construction.
 */
package o;

public final class OnOperationComplete implements OperationListener {
    public final CompletionHandler handler;
    public final CompletionContext context;
    public final CompletionCallback callback;

    public OnOperationComplete(CompletionHandler handler, CompletionContext context, CompletionCallback callback) {
        this.handler = handler;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void operationComplete(OperationResult result) throws Exception {
        this.handler.onComplete(this.context, this.callback);
    }
}

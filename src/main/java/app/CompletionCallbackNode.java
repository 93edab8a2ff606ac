/*
 * Adapts a Throwable callback into a completion handler. invoke casts its argument to Throwable,
 * passes it on through onCompletion and returns EmptyResult.INSTANCE.
 */
package app;

final class CompletionCallbackNode extends CompletionHandlerBase {
    private final Callback<Throwable, EmptyResult> action;

    @SuppressWarnings("unchecked")
    public CompletionCallbackNode(Callback<? super Throwable, EmptyResult> callback) {
        // The cast holds because a callback that accepts any supertype of Throwable accepts every
        // Throwable.
        this.action = (Callback<Throwable, EmptyResult>) callback;
    }

    @Override // app.CompletionHandlerBase
    public Object invoke(Object obj) {
        onCompletion((Throwable) obj);
        return EmptyResult.INSTANCE;
    }

    @Override // app.CompletionHandlerBase
    public void onCompletion(Throwable cause) {
        this.action.invoke(cause);
    }
}

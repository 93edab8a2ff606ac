/*
 * When a job completes, tries to claim the selection, and only if that claim succeeds starts the
 * listener cancellably with the selection's completion. invoke adapts the generic completion
 * callback by forwarding the cause and returning the unit value.
 */
package common;

final class SelectOnJobCompletion<R> extends CompletionNode
{
    private final Selection<R> source;
    private final UnaryFunction<Continuation2<? super R>, Object> listener;
    
    @Override
    public Object invoke(final Object cause) {
        onCompletion((Throwable) cause);
        return UnitValue.INSTANCE;
    }
    
    public SelectOnJobCompletion(final Selection<? super R> source, final UnaryFunction<? super Continuation2<? super R>, ?> listener) {
        super();
        this.source = (Selection<R>)source;
        this.listener = (UnaryFunction<Continuation2<? super R>, Object>)(UnaryFunction)listener;
    }
    
    @Override
    public void onCompletion(final Throwable t) {
        if (this.source.trySelect()) {
            CoroutineStarter.startCancellable(this.listener, this.source.getCompletion());
        }
    }
}

/*
 * Declares a Void-typed async result bound to a channel, whose listener and await calls return the
 * same type.
 */
package o;

public interface VoidFuture extends AsyncResult<Void> {
   ConnectionChannel channel();

   boolean isVoid();

   VoidFuture addListener(ResultListener<? extends AsyncResult<? super Void>> listener);

   VoidFuture awaitUninterruptibly();
}

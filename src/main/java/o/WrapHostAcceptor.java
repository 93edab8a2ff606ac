/*
 * Consumer that ignores each accepted value and calls WrapHost.onAccepted with its stored host.
 */
package o;

public final class WrapHostAcceptor implements ObjectConsumer {
   public final WrapHost wrap;

   public WrapHostAcceptor(WrapHost wrap) {
      this.wrap = wrap;
   }

   @Override
   public final void accept(Object value) {
      WrapHost.onAccepted(this.wrap);
   }
}

/*
 * Adapts a value listener to an action handler: each received value is dropped, and handle() is
 * called instead.
 */
package o;

public final class ForwardingListener implements ValueListener {
   public final ActionHandler target;

   public ForwardingListener(ActionHandler target) {
      super();
      this.target = target;
   }

   @Override
   public final void onValue(Object value) {
      this.target.handle();
   }
}

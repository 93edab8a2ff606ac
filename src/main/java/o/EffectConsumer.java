/*
 * Ignores the accepted value. On each call it passes the listener and effect fixed at construction
 * to MotionEffect.$values, which adapts that call to ValueConsumer.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class EffectConsumer implements ValueConsumer {
   public final ResponseListener listener;
   public final MotionEffect effect;

   public EffectConsumer(ResponseListener listener, MotionEffect effect) {
      this.listener = listener;
      this.effect = effect;
   }

   @Override
   public final void accept(Object value) {
      MotionEffect.$values(this.listener, this.effect);
   }
}

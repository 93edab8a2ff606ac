/*
 * Ignores the accepted value. On each call it hands the listener and target fixed at construction
 * to ResponseProcessor.deliver, which adapts that call to ValueConsumer.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseDeliveryConsumer implements ValueConsumer {
   public final ResponseListener listener;
   public final ResponseProcessor target;

   public ResponseDeliveryConsumer(ResponseListener listener, ResponseProcessor target) {
      this.listener = listener;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      ResponseProcessor.deliver(this.listener, this.target);
   }
}

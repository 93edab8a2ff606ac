/*
 * Adapts a ResponseListener to ValueConsumer. Each accept call ignores its argument and notifies
 * the wrapped listener through ListenerNotifier.
 */
package o;

import com.alralin.commons.ResponseListener;

public  final class ResponseListenerAdapter implements ValueConsumer {

  public final ResponseListener listener;

  public ResponseListenerAdapter(ResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Object t) {
    ListenerNotifier.notifyListener(listener);
  }
}

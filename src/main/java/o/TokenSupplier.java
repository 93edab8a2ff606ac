/*
 * Holds an MQTT auth handler with a scheduler and a listener, and returns handler.valueOf() on
 * each get(); as a raw Supplier, the result is an Object.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

public final class TokenSupplier implements java.util.function.Supplier {
  public final AbstractMqttAuthHandler handler;

  public final Scheduler scheduler;

  public final Listener listener;

  public TokenSupplier(AbstractMqttAuthHandler handler, Scheduler scheduler, Listener listener) {
    this.handler = handler;
    this.scheduler = scheduler;
    this.listener = listener;
  }

  @Override
  public final Object get() {
    return handler.valueOf();
  }
}

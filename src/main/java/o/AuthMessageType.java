/*
 * Exposes the MQTT 5 AUTH message type through one static accessor.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class AuthMessageType {
   public static Mqtt5MessageType getAuthType() {
      return Mqtt5MessageType.AUTH;
   }
}

/*
 * A single shared MQTT 3 UNSUBACK type with no content of its own. Equality is identity, and the
 * hash is the UNSUBACK ordinal. create builds an UnsubAckPacket for the given packet id with the
 * shared empty reason-code list and UserProperties.NONE.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class MqttUnsubAckType implements UnsubAckMessage {
   public static final ImmutableItemList<Mqtt5UnsubAckReasonCode> RESULT_TYPE;
   public static final MqttUnsubAckType INSTANCE = new MqttUnsubAckType();

   static {
      // Empty because an MQTT 3 UNSUBACK carries no reason codes.
      ImmutableItemList<Mqtt5UnsubAckReasonCode> reasonCodes = ImmutableLists.of();
      RESULT_TYPE = reasonCodes;
   }

   public static UnsubAckPacket create(int packetId) {
      return new UnsubAckPacket(packetId, RESULT_TYPE, null, UserProperties.NONE);
   }

   private MqttUnsubAckType() {
   }

   public int hashCode() {
      return Mqtt3MessageType.UNSUBACK.ordinal();
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public String toString() {
      return "MqttUnsubAck{}";
   }
}

/*
 * MQTT 5 PUBCOMP packet built on a base type that holds the packet id, reason code, reason text
 * and properties. The string form, equality and hash all come from the base's attribute helpers,
 * so two instances are equal only when both are PUBCOMP messages with equal attributes.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class MqttPubCompMessage extends MqttMessageSupport.WithReasonInfo.WithReasonCode.WithPacketId<Mqtt5PubCompReasonCode> implements PubCompPacket {
    /**
     * SUCCESS is the reason code used when none other is given.
     */
    public static final Mqtt5PubCompReasonCode DEFAULT_REASON_CODE = Mqtt5PubCompReasonCode.SUCCESS;

    public MqttPubCompMessage(int packetId, Mqtt5PubCompReasonCode mqtt5PubCompReasonCode, MqttText text, MqttPropertyList properties) {
        super(packetId, mqtt5PubCompReasonCode, text, properties);
    }

    @Override
    public Mqtt5MessageType getType() {
        return PubCompType.get();
    }

    @Override
    public String toString() {
        return "MqttPubComp{" + attributesString() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This type check keeps a PUBREC with the same attributes from comparing equal to a
        // PUBCOMP.
        if (!(obj instanceof MqttPubCompMessage)) {
            return false;
        }
        return attributesEqual((MqttPubCompMessage) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same attributes as equals, so equal messages get equal hashes.
        return attributesHashCode();
    }
}

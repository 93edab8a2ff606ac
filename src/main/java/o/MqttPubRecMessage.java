/*
 * MQTT 5 PUBREC packet built on a base type that holds the packet id, reason code, reason text and
 * properties. The string form, equality and hash all come from the base's attribute helpers, so
 * two instances are equal only when both are PUBREC messages with equal attributes.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

public class MqttPubRecMessage extends MqttMessageSupport.WithReasonInfo.WithReasonCode.WithPacketId<Mqtt5PubRecReasonCode> implements PubRecPacket {
    /**
     * SUCCESS is the reason code used when none other is given.
     */
    public static final Mqtt5PubRecReasonCode DEFAULT_REASON_CODE = Mqtt5PubRecReasonCode.SUCCESS;

    public MqttPubRecMessage(int packetId, Mqtt5PubRecReasonCode mqtt5PubRecReasonCode, MqttText text, MqttPropertyList properties) {
        super(packetId, mqtt5PubRecReasonCode, text, properties);
    }

    @Override
    public Mqtt5MessageType getType() {
        return PubRecType.get();
    }

    @Override
    public String toString() {
        return "MqttPubRec{" + attributesString() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This type check keeps a PUBCOMP with the same attributes from comparing equal to a
        // PUBREC.
        if (!(obj instanceof MqttPubRecMessage)) {
            return false;
        }
        return attributesEqual((MqttPubRecMessage) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same attributes as equals, so equal messages get equal hashes.
        return attributesHashCode();
    }
}

/*
 * Gives static access to the HiveMQ client's MQTT 5 SUBACK constant, the reply a broker sends to a
 * subscribe.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class SubAckMessageType {
    /**
     * Always returns the SUBACK message type.
     */
    public static Mqtt5MessageType values() {
        return Mqtt5MessageType.SUBACK;
    }
}

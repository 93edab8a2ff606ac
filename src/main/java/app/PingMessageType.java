/*
 * Returns the MQTT 5 ping request message type constant.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class PingMessageType {
    public static Mqtt5MessageType pingRequest() {
        return Mqtt5MessageType.PINGREQ;
    }
}

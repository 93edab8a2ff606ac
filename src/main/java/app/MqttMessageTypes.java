/*
 * Returns the UNSUBACK message type constant from the HiveMQ MQTT 5 client.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MqttMessageTypes {
    public static Mqtt5MessageType unsubackType() {
        return Mqtt5MessageType.UNSUBACK;
    }
}

/*
 * Returns the MQTT 5 CONNECT message type constant on every call.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class ConnectTypeProvider {
    public static Mqtt5MessageType messageType() {
        return Mqtt5MessageType.CONNECT;
    }
}

/*
 * Holds no fields; its one static method needs no instance and no arguments.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class UnsubscribeMessageType {
    /**
     * Always returns the UNSUBSCRIBE message type.
     */
    public static Mqtt5MessageType valueOf() {
        return Mqtt5MessageType.UNSUBSCRIBE;
    }
}

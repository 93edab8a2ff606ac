/*
 * Presents an MQTT 5 connection acknowledgement through the MQTT 3 interface by wrapping it and
 * translating its reason code on each read. The static create goes the other way, building an MQTT
 * 5 acknowledgement from an MQTT 3 return code and a session flag, with fixed values and defaults
 * for every other field. The two private switches map the same six codes in opposite directions.
 * Equality and hashing come entirely from the wrapped object.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAckReturnCode;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

public class MqttConnAck implements Mqtt3ConnAck {

    static {
        final ConnAckConverter<ConnAckSource, Mqtt3ConnAck> listener = MqttConnAck::wrapSource;
    }

    /**
     * Only the reason code and sessionPresent vary; for example (IDENTIFIER_REJECTED, false)
     * yields CLIENT_IDENTIFIER_NOT_VALID with no session present.
     */
    public static Mqtt5ConnAck create(
            final Mqtt3ConnAckReturnCode returnCode, final boolean sessionPresent) {

        return new Mqtt5ConnAck(
                toMqtt5ReasonCode(returnCode), sessionPresent, -1L, -1, null, null,
                ConnAckProperties.DEFAULT_PROPERTIES, null, null, null, ConnAckKeys.DEFAULT_KEYS);
    }

    private static Mqtt5ConnAckReasonCode toMqtt5ReasonCode(
            final Mqtt3ConnAckReturnCode mqtt3ReturnCode) {

        // Switching on a null enum throws NullPointerException before any case runs.
        switch (mqtt3ReturnCode) {
            case SUCCESS:
                return Mqtt5ConnAckReasonCode.SUCCESS;
            case UNSUPPORTED_PROTOCOL_VERSION:
                return Mqtt5ConnAckReasonCode.UNSUPPORTED_PROTOCOL_VERSION;
            case IDENTIFIER_REJECTED:
                return Mqtt5ConnAckReasonCode.CLIENT_IDENTIFIER_NOT_VALID;
            case SERVER_UNAVAILABLE:
                return Mqtt5ConnAckReasonCode.SERVER_UNAVAILABLE;
            case BAD_USER_NAME_OR_PASSWORD:
                return Mqtt5ConnAckReasonCode.BAD_USER_NAME_OR_PASSWORD;
            case NOT_AUTHORIZED:
                return Mqtt5ConnAckReasonCode.NOT_AUTHORIZED;
        }

        // Reached only when the code matches none of the six cases above.
        throw new IllegalStateException();
    }

    private static Mqtt3ConnAckReturnCode toMqtt3ReturnCode(
            final Mqtt5ConnAckReasonCode mqtt5ReasonCode) {

        // Any MQTT 5 reason code outside these six falls through to the throw below.
        switch (mqtt5ReasonCode) {
            case SUCCESS:
                return Mqtt3ConnAckReturnCode.SUCCESS;
            case UNSUPPORTED_PROTOCOL_VERSION:
                return Mqtt3ConnAckReturnCode.UNSUPPORTED_PROTOCOL_VERSION;
            case CLIENT_IDENTIFIER_NOT_VALID:
                return Mqtt3ConnAckReturnCode.IDENTIFIER_REJECTED;
            case SERVER_UNAVAILABLE:
                return Mqtt3ConnAckReturnCode.SERVER_UNAVAILABLE;
            case BAD_USER_NAME_OR_PASSWORD:
                return Mqtt3ConnAckReturnCode.BAD_USER_NAME_OR_PASSWORD;
            case NOT_AUTHORIZED:
                return Mqtt3ConnAckReturnCode.NOT_AUTHORIZED;
        }

        throw new IllegalStateException();
    }

    /**
     * Throws ClassCastException when the source is not actually an Mqtt5ConnAck.
     */
    public static MqttConnAck wrapSource(final ConnAckSource source) {

        return new MqttConnAck((Mqtt5ConnAck) source);
    }

    public static MqttConnAck wrap(final Mqtt5ConnAck mqtt5ConnAck) {

        return new MqttConnAck(mqtt5ConnAck);
    }

    /**
     * Not null-checked, so wrapping null fails later when a getter or equals dereferences it.
     */
    private final Mqtt5ConnAck mqtt5ConnAck;

    private MqttConnAck(final Mqtt5ConnAck mqtt5ConnAck) {

        this.mqtt5ConnAck = mqtt5ConnAck;
    }

    public Mqtt3ConnAckReturnCode getReturnCode() {

        // Translated again on each call rather than cached, and throws IllegalStateException when
        // the reason code has no MQTT 3 equivalent.
        return toMqtt3ReturnCode(mqtt5ConnAck.getReasonCode());
    }

    public boolean isSessionPresent() {

        return mqtt5ConnAck.isSessionPresent();
    }

    private String describe() {

        // Calls getReturnCode, so toString also throws for an unmapped reason code.
        return "returnCode=" + getReturnCode() + ", sessionPresent=" + isSessionPresent();
    }

    @Override
    public String toString() {

        return "MqttConnAck{" + describe() + '}';
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttConnAck)) {
            return false;
        }

        final MqttConnAck that = (MqttConnAck) o;
        // Two separate wrappers are equal whenever their wrapped acknowledgements are equal.
        return mqtt5ConnAck.equals(that.mqtt5ConnAck);
    }

    @Override
    public int hashCode() {

        return mqtt5ConnAck.hashCode();
    }
}

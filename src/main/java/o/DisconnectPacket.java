/*
 * Models an MQTT 5 DISCONNECT message as an immutable value. The superclass holds the reason code,
 * reason string and user properties, and this class adds a session expiry interval and an optional
 * server reference. All of these fields are compared, hashed and printed together, and builder()
 * opens a builder seeded from an existing packet.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.util.Objects;

public class DisconnectPacket extends MessageWithProperties.WithReason.WithCode<Mqtt5DisconnectReasonCode> implements Disconnect {

    /**
     * Uses -1 for the session expiry and null for the server reference and reason string, and
     * attributesString leaves these out.
     */
    public static final DisconnectPacket DEFAULT =
            new DisconnectPacket(DisconnectPacket.DEFAULT_REASON_CODE, -1, null, null, UserPropertyList.EMPTY);

    /**
     * -1 marks the interval as unset; any other value, including 0, is printed.
     */
    private final long sessionExpiryInterval;
    private final Utf8Text serverReference;

    public DisconnectPacket(Mqtt5DisconnectReasonCode reasonCode, long sessionExpiryInterval,
                        Utf8Text serverReference, Utf8Text reasonString,
                        UserPropertyList userProperties) {

        super(reasonCode, reasonString, userProperties);
        this.sessionExpiryInterval = sessionExpiryInterval;
        this.serverReference = serverReference;
    }

    public long getSessionExpiryInterval() {
        return sessionExpiryInterval;
    }

    public Utf8Text getServerReference() {
        return serverReference;
    }

    public DisconnectBuilder.Default builder() {
        return new DisconnectBuilder.Default(this);
    }

    @Override
    protected String attributesString() {
        // Optional parts are appended only when present, and the superclass text gets its leading
        // comma only when that text is not empty.
        return "reasonCode=" + getCode() + (sessionExpiryInterval == -1 ? "" :
                ", sessionExpiryInterval=" + sessionExpiryInterval) + (serverReference != null ? ", serverReference=" + serverReference : "") + TextUtil.prependIfNotEmpty(", ", super.attributesString());
    }

    @Override
    public String toString() {
        return "MqttDisconnect{" + attributesString() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check is instanceof rather than an exact class check, so a subclass instance can
        // equal a plain packet when every field matches.
        if (!(o instanceof DisconnectPacket)) {
            return false;
        }
        DisconnectPacket that = (DisconnectPacket) o;
        return super.baseEquals(that) && sessionExpiryInterval == that.sessionExpiryInterval && Objects.equals(serverReference, that.serverReference);
    }

    @Override
    public int hashCode() {
        int hash = baseHashCode();
        hash = 31 * hash + Long.hashCode(sessionExpiryInterval);
        hash = 31 * hash + Objects.hashCode(serverReference);
        return hash;
    }

    @Override
    public Mqtt5DisconnectReasonCode getReasonCode() {
        return super.getCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return DisconnectMessageType.get();
    }
}

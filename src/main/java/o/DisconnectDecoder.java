/*
 * Decodes the body of an MQTT 5 DISCONNECT packet into a DisconnectImpl. The body may be empty, a
 * lone reason code, or a reason code followed by a property block. Each known property is read
 * into a local that starts unset, and any other property id stops decoding with an exception. The
 * decoder context is ignored.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

@SingleInstance
public class DisconnectDecoder implements MessageDecoder {
    @Override
    public DecodedMessage decode(final int flags, final ByteReader in, final DecoderContext decoderContext)
            throws MqttDecoderException {
        return DisconnectDecoder.this.decodeDisconnect(flags, in);
    }

    @InjectConstructor
    DisconnectDecoder() {
    }

    public DisconnectImpl decodeDisconnect(
            final int flags, final ByteReader in) throws MqttDecoderException {

        Checks.check(0, flags);

        // An empty body keeps this default reason code and sets no properties.
        Mqtt5DisconnectReasonCode reasonCode = DisconnectImpl.DEFAULT_REASON_CODE;

        // Stays -1 unless a session expiry interval property appears.
        long sessionExpiryInterval = -1;
        MqttUTF8String reasonString = null;
        MqttUTF8String serverReference = null;
        PropertyList.Builder<UserProperty> userProperties = null;

        if (in.isReadable()) {
            reasonCode = Mqtt5DisconnectReasonCode.fromCode(in.readUnsignedByte());
            // A byte that matches no reason code gives null, and that is treated as a malformed
            // packet.
            if (reasonCode == null) {
                throw PropertyDecoder.malformedPacket();
            }

            if (in.isReadable()) {
                PropertyDecoder.skipLength(in);

                // Properties are read until the buffer has no bytes left, so the property block
                // has to run to the end of the packet.
                while (in.isReadable()) {
                    final int property = PropertyDecoder.readPropertyId(in);
                    // Property ids: 17 session expiry interval, 31 reason string, 28 server reference, 38 user property
                    switch (property) {
                        case 17:
                            sessionExpiryInterval =
                                    PropertyDecoder.readSessionExpiryInterval(sessionExpiryInterval, in);
                            break;
                        case 31:
                            reasonString = PropertyDecoder.readReasonString(reasonString, in);
                            break;
                        case 28:
                            serverReference = PropertyDecoder.readServerReference(serverReference, in);
                            break;
                        case 38:
                            userProperties = PropertyDecoder.readUserProperty(userProperties, in);
                            break;
                        default:
                            throw PropertyDecoder.unsupportedProperty(property);
                    }
                }
            }
        }

        // userProperties is still null here if no user property was read, and it is passed to
        // MqttUserProperties.build in that state.
        return new DisconnectImpl(
                reasonCode,
                sessionExpiryInterval,
                serverReference,
                reasonString,
                MqttUserProperties.build(userProperties));
    }
}

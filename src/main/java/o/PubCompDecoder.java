/*
 * Decodes an MQTT 5 PUBCOMP packet body from a buffer into a result holding the packet identifier,
 * reason code, optional reason string and user properties. Instrument is the interface entry point
 * and only delegates to decode. decode reads the identifier, then an optional reason code byte,
 * then, if bytes remain, a property section read until the buffer is empty.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;
import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class PubCompDecoder implements getSvid {

    @Inject
    PubCompDecoder() {
    }

    @Override
    public createLocaleList Instrument(int flags, getPaddingStart buffer, getSatelliteCount context)
            throws MqttDecoderException {
        return decode(flags, buffer, context);
    }

    public endAsyncSection decode(int flags, getPaddingStart buffer, getSatelliteCount context)
            throws MqttDecoderException {
        hasBasebandCn0DbHz.Instrument(0, flags);

        // The packet identifier needs two bytes; a shorter body is rejected before anything is
        // read.
        if (buffer.readableBytes() < 2) {
            throw hasBasebandCn0DbHz.Instrument();
        }
        // Read as an unsigned 16-bit value, so it lies between 0 and 65535.
        final int packetIdentifier = buffer.readUnsignedShort();

        // This default reason code is kept when the body ends right after the identifier, which
        // MQTT 5 allows for a PUBCOMP.
        Mqtt5PubCompReasonCode reasonCode = endAsyncSection.$values;
        lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport reasonString = null;
        FontRequestWorker$TypefaceResult.values<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda5>
                userProperties = null;

        if (buffer.isReadable()) {
            // A byte outside the known PUBCOMP reason codes makes fromCode return null, which is
            // rejected. For example, 146 maps to PACKET_IDENTIFIER_NOT_FOUND.
            reasonCode = Mqtt5PubCompReasonCode.fromCode(buffer.readUnsignedByte());
            if (reasonCode == null) {
                throw LocationCompat$Api17Impl.InstrumentAction();
            }

            if (buffer.isReadable()) {
                LocationCompat$Api17Impl.Instrument(buffer);

                while (true) {
                    if (!buffer.isReadable()) {
                        break;
                    }

                    final int property = LocationCompat$Api17Impl.$values(buffer);
                    // In MQTT 5, property 31 is Reason String and 38 is User Property. Any other
                    // id ends decoding with an exception, and each handler receives the value read
                    // so far.
                    switch (property) {
                        case 31:
                            reasonString = LocationCompat$Api17Impl.values(reasonString, buffer, context);
                            break;
                        case 38:
                            userProperties =
                                    LocationCompat$Api17Impl.InstrumentAction(userProperties, buffer, context);
                            break;
                        default:
                            throw LocationCompat$Api17Impl.$values(property);
                    }
                }
            }
        }
        // This runs even when no property 38 appeared, in which case userProperties is still null.
        final lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport
                userPropertiesChecked =
                lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport
                        .$values(userProperties);
        return new endAsyncSection(packetIdentifier, reasonCode, reasonString, userPropertiesChecked);
    }
}

/*
 * Decodes a message whose entire body is one two-byte packet identifier, validating header flags
 * and length with the MQTT decoder utilities before reading.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class SatelliteDecoder implements MessageDecoder {
    @Inject
    SatelliteDecoder() {}

    /**
     * The context argument is not used here.
     */
    @Override
    public Message decode(int flags, InputBuffer in, DecoderContext ctx)
        throws MqttDecoderException {
        return decodeSatellite(flags, in);
    }

    public PacketIdentifierMessage decodeSatellite(int flags, InputBuffer in)
        throws MqttDecoderException {
        // Flags must be 0, otherwise an MqttDecoderException is thrown.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
        // Checks the readable byte count against 2 before any read.
        MqttMessageDecoderUtil.checkRemainingLength(2, in.readableBytes());
        // Unsigned, so the identifier ranges from 0 to 65535.
        final int packetIdentifier = in.readUnsignedShort();
        return TraceCompat$Api18Impl.valueOf(packetIdentifier);
    }
}
